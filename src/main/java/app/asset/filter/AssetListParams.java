/*
 * Holds listing parameters on top of BaseItem; each constructor argument is replaced by null or
 * false when its mask bit is set.
 */
package app.asset.filter;

import app.model.item.BaseItem;

public final class AssetListParams extends BaseItem {
    public boolean active;
    public Integer count;
    public String description;
    public boolean enabled;
    public boolean favorite;
    public Integer limit;
    public String name;
    public Integer ownerId;

    public AssetListParams() {
        // Mask 511 sets bits 1 through 256, so every field starts null or false.
        this(null, null, null, null, false, false, null, false, false, 511);
    }

    // shareOfUA is accepted but never stored
    public AssetListParams(Integer ownerId, String name, String description, Integer count, boolean active, boolean enabled, Integer limit, boolean shareOfUA, boolean favorite, int mask) {
        super(0, 1);
        this.ownerId = (mask & 1) != 0 ? null : ownerId;
        this.name = (mask & 2) != 0 ? null : name;
        this.description = (mask & 4) != 0 ? null : description;
        this.count = (mask & 8) != 0 ? null : count;
        this.active = (mask & 16) != 0 ? false : active;
        this.enabled = (mask & 32) != 0 ? false : enabled;
        this.limit = (mask & 64) != 0 ? null : limit;
        // No field uses bit 128, so favorite follows bit 256.
        this.favorite = (mask & 256) != 0 ? false : favorite;
    }
}
