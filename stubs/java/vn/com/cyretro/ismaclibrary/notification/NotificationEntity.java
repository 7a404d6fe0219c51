/*
 * Stand-in for the notification record of the vendor library "iSMAC"
 * (vn.com.cyretro.ismaclibrary), which no package registry serves. Only the members the app calls;
 * the library's own code reads isForceRead as a field too.
 */
package vn.com.cyretro.ismaclibrary.notification;

public class NotificationEntity {
    private int notificationID;
    private String title;
    private String subContent;
    private String detailUri;
    private String contentDetail;
    private String createDate;
    public boolean isForceRead;
    private boolean read;

    public int getNotificationID() { return notificationID; }
    public void setNotificationID(int notificationID) { this.notificationID = notificationID; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubContent() { return subContent; }
    public void setSubContent(String subContent) { this.subContent = subContent; }
    public String getDetailUri() { return detailUri; }
    public void setDetailUri(String detailUri) { this.detailUri = detailUri; }
    public String getContentDetail() { return contentDetail; }
    public void setContentDetail(String contentDetail) { this.contentDetail = contentDetail; }
    /** ISO 8601 date-time the notification was pushed. */
    public String getCreateDate() { return createDate; }
    public void setCreateDate(String createDate) { this.createDate = createDate; }
    public boolean isForceRead() { return isForceRead; }
    public void setForceRead(boolean forceRead) { this.isForceRead = forceRead; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
}
