package app.asset.maintain.item;

/**
 * Row data for one status group. backgroundRes is a drawable resource set on the row root, and
 * count is shown as text.
 */
public final class StatusItem {

    public Integer status;
    public String location;
    public String employeeName;
    public String departmentName;
    public String reason;
    public Integer count;
    public int backgroundRes;

    public StatusItem(Integer num, String str, String str2, String str3, String str4, Integer num2, int i, int i2) {
        str4 = (i2 & 16) != 0 ? null : str4;
        this.status = num;
        this.location = str;
        this.employeeName = str2;
        this.departmentName = str3;
        this.reason = str4;
        this.count = num2;
        this.backgroundRes = i;
    }
}
