package app.ui.click

/**
 * Kotlin form of FormatUtils.formatNumber with every argument at its default ("#,###", 0 digits,
 * "vi", no parentheses). A null number formats as 0.
 */
fun Number?.formatNumber(): CharSequence = FormatUtils.formatNumber(this, null, 0, null, false, 15)
