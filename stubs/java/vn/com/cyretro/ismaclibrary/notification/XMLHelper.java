/*
 * Stand-in for the notification store of the vendor library "iSMAC" (vn.com.cyretro.ismaclibrary),
 * which no package registry serves: the notifications the app received, one <Notification> element
 * each, in an XML file of the app's private files. Only the members the app calls.
 */
package vn.com.cyretro.ismaclibrary.notification;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XMLHelper {
    private static final String FILE = "ismac_notifications.xml";

    /** Every stored notification, in the order they were added. */
    public ArrayList<NotificationEntity> getAllNotifications(Context context) throws Exception {
        ArrayList<NotificationEntity> list = new ArrayList<>();
        NodeList nodes = read(context).getDocumentElement().getElementsByTagName("Notification");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            NotificationEntity entity = new NotificationEntity();
            entity.setNotificationID(Integer.parseInt(e.getAttribute("NotificationID")));
            entity.setTitle(e.getAttribute("Title"));
            entity.setSubContent(e.getAttribute("SubContent"));
            entity.setDetailUri(e.getAttribute("DetailUri"));
            entity.setCreateDate(e.getAttribute("CreateDate"));
            entity.setForceRead(Boolean.parseBoolean(e.getAttribute("IsForceRead")));
            entity.setRead(Boolean.parseBoolean(e.getAttribute("IsRead")));
            entity.setContentDetail(e.getTextContent());
            list.add(entity);
        }
        return list;
    }

    public boolean checkExistNote(Context context, String notificationId) throws Exception {
        return find(read(context), notificationId) != null;
    }

    /** Marks a stored notification read or not and replaces its texts. */
    public void updateNoteXMLFileNotification(Context context, String notificationId, boolean isRead, String subContent, String contentDetail) throws Exception {
        Document doc = read(context);
        Element e = find(doc, notificationId);
        if (e == null) return;
        e.setAttribute("IsRead", String.valueOf(isRead));
        e.setAttribute("SubContent", subContent == null ? "" : subContent);
        e.setTextContent(contentDetail == null ? "" : contentDetail);
        write(context, doc);
    }

    public void addNoteXMLFileNotificaiton(Context context, NotificationEntity entity) throws Exception {
        Document doc = read(context);
        Element e = doc.createElement("Notification");
        e.setAttribute("NotificationID", String.valueOf(entity.getNotificationID()));
        e.setAttribute("Title", entity.getTitle() == null ? "" : entity.getTitle());
        e.setAttribute("SubContent", entity.getSubContent() == null ? "" : entity.getSubContent());
        e.setAttribute("DetailUri", entity.getDetailUri() == null ? "" : entity.getDetailUri());
        e.setAttribute("CreateDate", entity.getCreateDate() == null ? "" : entity.getCreateDate());
        e.setAttribute("IsForceRead", String.valueOf(entity.isForceRead()));
        e.setAttribute("IsRead", String.valueOf(entity.isRead()));
        e.setTextContent(entity.getContentDetail() == null ? "" : entity.getContentDetail());
        doc.getDocumentElement().appendChild(e);
        write(context, doc);
    }

    private static Element find(Document doc, String notificationId) {
        NodeList nodes = doc.getDocumentElement().getElementsByTagName("Notification");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            if (e.getAttribute("NotificationID").equals(notificationId)) return e;
        }
        return null;
    }

    private static synchronized Document read(Context context) throws Exception {
        File file = new File(context.getFilesDir(), FILE);
        if (!file.exists()) {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.appendChild(doc.createElement("Notifications"));
            return doc;
        }
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    }

    private static synchronized void write(Context context, Document doc) throws Exception {
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(new File(context.getFilesDir(), FILE)));
    }
}
