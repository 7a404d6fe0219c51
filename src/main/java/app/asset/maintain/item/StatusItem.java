/*
 * Data for one status row: a status code looked up against AssetStatus, optional texts that
 * StatusAdapter hides when empty, a count, and a background resource id.
 */
package app.asset.maintain.item;

public final class StatusItem {

    public Integer status;
    public String location;
    public String employeeName;
    public String departmentName;
    public String reason;
    public Integer count;
    public int backgroundRes;

    /**
     * Bit 16 of defaults forces reason to null, and other bits leave the arguments as passed. For
     * example, defaults 16 with reason "x" stores null.
     */
    public StatusItem(Integer status, String location, String employeeName, String departmentName, String reason, Integer count, int backgroundRes, int defaults) {
        this.status = status;
        this.location = location;
        this.employeeName = employeeName;
        this.departmentName = departmentName;
        this.reason = (defaults & 16) != 0 ? null : reason;
        this.count = count;
        this.backgroundRes = backgroundRes;
    }
}
