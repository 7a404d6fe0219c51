/*
 * Fragment that shows the unread notification count as a badge. It reads the count from ISMAC when
 * its view is created and again whenever a local "CountNotifycationChanged" broadcast arrives. A
 * positive count is shown as text, and zero or less hides the badge. The receiver is registered in
 * onCreateView and unregistered in onDestroy, so a count update only reaches the fragment between
 * those two callbacks.
 */
package vn.com.cyretro.ismaclibrary.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.R;

public class MISACountNotificationView extends Fragment {
	/**
	 * Hien thi tong so to
	 */
	public TextView txtTotal;

	// ////////////////////////////Count Notifycation/////////////////////
	/**
	 * method: RaiseNotifyCount - nhan su kien va thong bao so luong chua doc
	 */
	private BroadcastReceiver RaiseNotifyCount = new BroadcastReceiver() {
		// Runs on the main thread for local broadcasts, so it may touch txtTotal directly. Any
		// exception, for example one raised before the view exists, is swallowed and leaves the
		// badge unchanged.
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				int total = ISMAC.GetTotalNotification(context);
				// A count of 3 shows "3". A count of 0 or less hides the badge with GONE, so it
				// takes no layout space.
				if (total > 0) {
					txtTotal.setVisibility(View.VISIBLE);
					txtTotal.setText(Integer.toString(total));
				} else
					txtTotal.setVisibility(View.GONE);

			} catch (Exception ex) {
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.total_notification, container, false);
		txtTotal = (TextView) v.findViewById(R.id.txtTotal);
		// register RaiseNotifyCount for the CountNotifycationChanged broadcast
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
		BroadcastReceiver receiver = RaiseNotifyCount;
		IntentFilter filter = new IntentFilter("CountNotifycationChanged");
		// Broadcasts sent before this registration are missed, which is why the count is also read
		// once just below.
		lbm.registerReceiver(receiver, filter);
		int total = ISMAC.GetTotalNotification(getActivity());
		if (total > 0) {
			txtTotal.setVisibility(View.VISIBLE);
			txtTotal.setText(Integer.toString(total));
		} else
			txtTotal.setVisibility(View.GONE);

		return v;
	}

	@Override
	public void onDestroy() {
		try {
			// getActivity() can be null once the fragment is detached. Any resulting exception is
			// caught and printed, and super.onDestroy() still runs.
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
					RaiseNotifyCount);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

}
