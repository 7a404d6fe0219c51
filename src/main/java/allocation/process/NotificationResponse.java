/*
 * Holds one notification as a `ChoiceItem`, with sender, text, link, grouping and date fields that
 * all start null except `unreadCount`. Only `notificationType` has a `@SerializedName`, so it is
 * read from the key "NotificationType" whatever naming rule the other fields follow. `equals`,
 * `hashCode` and `toString` use only the fields declared in this class. `getCreateDateCalendar`
 * derives a `Calendar` from `time` on demand, and `$kProperties` holds a reference to that
 * property by name and JVM getter signature.
 */
package allocation.process;

import app.base.selection.ChoiceItem;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NotificationResponse extends ChoiceItem{

    /**
     * One entry, at index 0, pointing at the `createDateCalendar` property through its getter
     * descriptor "getCreateDateCalendar()Ljava/util/Calendar;"; it must match the getter below if
     * that is renamed.
     */
    public static final KProperty[] $kProperties = new KProperty[]{
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationResponse.class), "createDateCalendar", "getCreateDateCalendar()Ljava/util/Calendar;")
    };

    public String approverName = null;

    /**
     * Raw text that `getCreateDateCalendar` hands to `FormatUtils.parseDate`; nothing stores the
     * parsed result, so changing `time` changes the next result.
     */
    public String time = null;

    /**
     * Held as `Object`, so equality and hashing rely on whatever `equals` and `hashCode` the
     * stored value has; the same holds for `extraData` and `groupRawData`.
     */
    public Object rawData = null;

    public String message = null;

    /**
     * The only field with a non-null start value. An instance built through this constructor that
     * never sets it reports 0, and it then is not equal to one whose count was set to null.
     */
    public Integer unreadCount = 0;

    public Boolean isView = null;

    public Boolean isNew = null;

    public String action = null;

    public String userId = null;

    public String senderName = null;

    public String otherRequest = null;

    public String postTitle = null;

    public String senderId = null;

    public String avatarId = null;

    public String appCode = null;

    public String tenantId = null;

    public String notificationLink = null;

    /**
     * Arbitrary extra payload; see the note on `rawData` for how it takes part in `equals` and
     * `hashCode`.
     */
    public Object extraData = null;

    public String notificationText = null;

    public String sound = null;

    public String id = null;

    public String notificationId = null;

    public String fromAppCode = null;

    public String body = null;

    public Integer type = null;

    public Integer iconNotify = null;

    public String commentContent = null;

    public Integer otherUserCount = null;

    /**
     * Arbitrary grouped payload held as `Object`, compared and hashed through its own methods like
     * `rawData`.
     */
    public Object groupRawData = null;

    public String groupConfigNames = null;

    public String reason = null;

    public String captionGroup = null;

    public String fromDate = null;

    public String endDate = null;

    public String groupConfigIds = null;

    /**
     * The annotation fixes the JSON key to "NotificationType" regardless of the Java field name or
     * any naming policy.
     */
    @SerializedName("NotificationType")
    public Integer notificationType = null;

    /**
     * Each field above keeps its declared start value; only `ChoiceItem` state is set here.
     */
    public NotificationResponse() {
        // Every object argument to `ChoiceItem` is null and the flag is false. The last argument
        // is passed through unchanged, as the superclass expects.
        super(null, null, null, null, null, null, false, 127);
    }

    @Override
    public boolean equals(Object other){
        // Compares every field declared in this class, and nothing held by `ChoiceItem`, so two
        // notifications differing only in inherited state count as equal. Each comparison is
        // null-safe through `Intrinsics.areEqual`, and the `&&` chain stops at the first mismatch.
        if (this != other)
            return (other instanceof NotificationResponse) &&
                    Intrinsics.areEqual(this.approverName, ((NotificationResponse)other).approverName) &&
                    Intrinsics.areEqual(this.time, ((NotificationResponse)other).time) &&
                    Intrinsics.areEqual(this.rawData, ((NotificationResponse)other).rawData) &&
                    Intrinsics.areEqual(this.message, ((NotificationResponse)other).message) &&
                    Intrinsics.areEqual(this.unreadCount, ((NotificationResponse)other).unreadCount) &&
                    Intrinsics.areEqual(this.isView, ((NotificationResponse)other).isView) &&
                    Intrinsics.areEqual(this.isNew, ((NotificationResponse)other).isNew) &&
                    Intrinsics.areEqual(this.action, ((NotificationResponse)other).action) &&
                    Intrinsics.areEqual(this.userId, ((NotificationResponse)other).userId) &&
                    Intrinsics.areEqual(this.senderName, ((NotificationResponse)other).senderName) &&
                    Intrinsics.areEqual(this.otherRequest, ((NotificationResponse)other).otherRequest) &&
                    Intrinsics.areEqual(this.postTitle, ((NotificationResponse)other).postTitle) &&
                    Intrinsics.areEqual(this.senderId, ((NotificationResponse)other).senderId) &&
                    Intrinsics.areEqual(this.avatarId, ((NotificationResponse)other).avatarId) &&
                    Intrinsics.areEqual(this.appCode, ((NotificationResponse)other).appCode) &&
                    Intrinsics.areEqual(this.tenantId, ((NotificationResponse)other).tenantId) &&
                    Intrinsics.areEqual(this.notificationLink, ((NotificationResponse)other).notificationLink) &&
                    Intrinsics.areEqual(this.extraData, ((NotificationResponse)other).extraData) &&
                    Intrinsics.areEqual(this.notificationText, ((NotificationResponse)other).notificationText) &&
                    Intrinsics.areEqual(this.sound, ((NotificationResponse)other).sound) &&
                    Intrinsics.areEqual(this.id, ((NotificationResponse)other).id) &&
                    Intrinsics.areEqual(this.notificationId, ((NotificationResponse)other).notificationId) &&
                    Intrinsics.areEqual(this.fromAppCode, ((NotificationResponse)other).fromAppCode) &&
                    Intrinsics.areEqual(this.body, ((NotificationResponse)other).body) &&
                    Intrinsics.areEqual(this.type, ((NotificationResponse)other).type) &&
                    Intrinsics.areEqual(this.iconNotify, ((NotificationResponse)other).iconNotify) &&
                    Intrinsics.areEqual(this.commentContent, ((NotificationResponse)other).commentContent) &&
                    Intrinsics.areEqual(this.otherUserCount, ((NotificationResponse)other).otherUserCount) &&
                    Intrinsics.areEqual(this.groupRawData, ((NotificationResponse)other).groupRawData) &&
                    Intrinsics.areEqual(this.groupConfigNames, ((NotificationResponse)other).groupConfigNames) &&
                    Intrinsics.areEqual(this.reason, ((NotificationResponse)other).reason) &&
                    Intrinsics.areEqual(this.captionGroup, ((NotificationResponse)other).captionGroup) &&
                    Intrinsics.areEqual(this.fromDate, ((NotificationResponse)other).fromDate) &&
                    Intrinsics.areEqual(this.endDate, ((NotificationResponse)other).endDate) &&
                    Intrinsics.areEqual(this.groupConfigIds, ((NotificationResponse)other).groupConfigIds) &&
                    Intrinsics.areEqual(this.notificationType, ((NotificationResponse)other).notificationType);
        else
            return true;
    }

    /**
     * Covers exactly the fields `equals` compares and skips inherited state, so equal
     * notifications always share a hash.
     */
    @Override
    public int hashCode(){
        // Starts from `approverName`, counting null as 0; each following line multiplies by 31 and
        // adds the next field's hash, with overflow wrapping.
        int result = this.approverName != null ? this.approverName.hashCode() : 0;

        result = result * 31 + (this.time != null ? this.time.hashCode() : 0);
        result = result * 31 + (this.rawData != null ? this.rawData.hashCode() : 0);
        result = result * 31 + (this.message != null ? this.message.hashCode() : 0);
        result = result * 31 + (this.unreadCount != null ? this.unreadCount.hashCode() : 0);
        result = result * 31 + (this.isView != null ? this.isView.hashCode() : 0);
        result = result * 31 + (this.isNew != null ? this.isNew.hashCode() : 0);
        result = result * 31 + (this.action != null ? this.action.hashCode() : 0);
        result = result * 31 + (this.userId != null ? this.userId.hashCode() : 0);
        result = result * 31 + (this.senderName != null ? this.senderName.hashCode() : 0);
        result = result * 31 + (this.otherRequest != null ? this.otherRequest.hashCode() : 0);
        result = result * 31 + (this.postTitle != null ? this.postTitle.hashCode() : 0);
        result = result * 31 + (this.senderId != null ? this.senderId.hashCode() : 0);
        result = result * 31 + (this.avatarId != null ? this.avatarId.hashCode() : 0);
        result = result * 31 + (this.appCode != null ? this.appCode.hashCode() : 0);
        result = result * 31 + (this.tenantId != null ? this.tenantId.hashCode() : 0);
        result = result * 31 + (this.notificationLink != null ? this.notificationLink.hashCode() : 0);
        result = result * 31 + (this.extraData != null ? this.extraData.hashCode() : 0);
        result = result * 31 + (this.notificationText != null ? this.notificationText.hashCode() : 0);
        result = result * 31 + (this.sound != null ? this.sound.hashCode() : 0);
        result = result * 31 + (this.id != null ? this.id.hashCode() : 0);
        result = result * 31 + (this.notificationId != null ? this.notificationId.hashCode() : 0);
        result = result * 31 + (this.fromAppCode != null ? this.fromAppCode.hashCode() : 0);
        result = result * 31 + (this.body != null ? this.body.hashCode() : 0);
        result = result * 31 + (this.type != null ? this.type.hashCode() : 0);
        result = result * 31 + (this.iconNotify != null ? this.iconNotify.hashCode() : 0);
        result = result * 31 + (this.commentContent != null ? this.commentContent.hashCode() : 0);
        result = result * 31 + (this.otherUserCount != null ? this.otherUserCount.hashCode() : 0);
        result = result * 31 + (this.groupRawData != null ? this.groupRawData.hashCode() : 0);
        result = result * 31 + (this.groupConfigNames != null ? this.groupConfigNames.hashCode() : 0);
        result = result * 31 + (this.reason != null ? this.reason.hashCode() : 0);
        result = result * 31 + (this.captionGroup != null ? this.captionGroup.hashCode() : 0);
        result = result * 31 + (this.fromDate != null ? this.fromDate.hashCode() : 0);
        result = result * 31 + (this.endDate != null ? this.endDate.hashCode() : 0);
        result = result * 31 + (this.groupConfigIds != null ? this.groupConfigIds.hashCode() : 0);
        // Last field folded in; a field added to `equals` must also be added here, or equal
        // objects may hash differently.
        result = result * 31 + (this.notificationType != null ? this.notificationType.hashCode() : 0);
        return result;
    }

    /**
     * The labels are capitalized differently from the field names (`userId` prints as "UserID",
     * for example), so output cannot be matched back to fields by exact name. No inherited state
     * is printed.
     */
    @Override
    public String toString(){
        return "NotificationResponse(ApproverName=" + this.approverName + ", Time=" + this.time + ", RawData=" + this.rawData + ", Message=" + this.message + ", UnreadCount=" + this.unreadCount + ", IsView=" + this.isView + ", IsNew=" + this.isNew + ", Action=" + this.action + ", UserID=" + this.userId + ", SenderName=" + this.senderName + ", OtherRequest=" + this.otherRequest + ", PostTitle=" + this.postTitle + ", SenderID=" + this.senderId + ", AvatarID=" + this.avatarId + ", AppCode=" + this.appCode + ", TenantID=" + this.tenantId + ", NotificationLink=" + this.notificationLink + ", ExtraData=" + this.extraData + ", NotificationText=" + this.notificationText + ", Sound=" + this.sound + ", Id=" + this.id + ", NotificationID=" + this.notificationId + ", FromAppCode=" + this.fromAppCode + ", Body=" + this.body + ", Type=" + this.type + ", iconNotify=" + this.iconNotify + ", commentContent=" + this.commentContent + ", OtherUserCount=" + this.otherUserCount + ", GroupRawData=" + this.groupRawData + ", GroupConfigNames=" + this.groupConfigNames + ", Reason=" + this.reason + ", CaptionGroup=" + this.captionGroup + ", FromDate=" + this.fromDate + ", EndDate=" + this.endDate + ", GroupConfigIDs=" + this.groupConfigIds + ", NotificationType=" + this.notificationType + ")";
    }

    /**
     * createDateCalendar, the property $kProperties names: the notification's time as a date; null
     * when the time is absent or unreadable.
     */
    public final java.util.Calendar getCreateDateCalendar() {
        // Computed afresh from `time` on every call; nothing here keeps the result.
        return app.ui.click.FormatUtils.parseDate(this.time);
    }
}
