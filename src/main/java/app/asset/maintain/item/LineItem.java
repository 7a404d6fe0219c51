package app.asset.maintain.item;

/** Marker item for a divider line row. */
public final class LineItem {}
