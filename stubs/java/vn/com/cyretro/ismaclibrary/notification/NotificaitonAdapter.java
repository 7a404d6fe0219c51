/*
 * Stand-in for the notification list adapter of the vendor library "iSMAC"
 * (vn.com.cyretro.ismaclibrary; the name's spelling is the library's), which no package registry
 * serves: one two-line row per notification, title over its short text. Only the members the app calls.
 */
package vn.com.cyretro.ismaclibrary.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class NotificaitonAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<NotificationEntity> listData = new ArrayList<>();

    public NotificaitonAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<NotificationEntity> getListData() {
        return listData;
    }

    public void setListData(ArrayList<NotificationEntity> listData) {
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return listData.get(position).getNotificationID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        NotificationEntity entity = listData.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(entity.getTitle());
        ((TextView) row.findViewById(android.R.id.text2)).setText(entity.getSubContent());
        return row;
    }
}
