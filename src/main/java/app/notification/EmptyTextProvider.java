/*
 * Section callback that marks no position as a header and gives empty header text for every
 * position.
 */
package app.notification;

import app.ui.toast.decor.SectionHeaderDecoration;

public final class EmptyTextProvider implements SectionHeaderDecoration.SectionCallback {
    @Override
    public final boolean isSectionHeader(int i) {
        return false;
    }

    @Override
    public final CharSequence getSectionHeader(int i) {
        return "";
    }
}
