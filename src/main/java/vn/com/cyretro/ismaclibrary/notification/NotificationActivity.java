/*
 * Screen listing the stored notifications, newest first, capped at 20. loadData reads them through
 * XMLHelper on a worker thread, sorts and trims them, then hands the list to the UI thread, where
 * NotifyDataToListView fills the adapter or shows the empty text. Pull-to-refresh asks ISMAC to
 * fetch notifications from the server, then reloads the local list one second later. Opening the
 * screen resets the unread count to zero. Tapping an item stores its content detail in ISMAC and
 * opens NotificationDetail.
 */
package vn.com.cyretro.ismaclibrary.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.MISAISMACCommon;
import vn.com.cyretro.ismaclibrary.MISAPulltoRefreshListView;
import vn.com.cyretro.ismaclibrary.R;
import vn.com.cyretro.ismaclibrary.UserISMAC;

public class NotificationActivity extends Activity implements AdapterView.OnItemClickListener {
	public ArrayList<NotificationEntity> datasource;
	public NotificaitonAdapter adapter;
	public MISAPulltoRefreshListView lvData;
	public TextView txtEmpty;
	public LinearLayout lnBack;
	public Context context;

	// get data and init view
	public void loadData(final Context _context) {
		final MISADialogLoading dialogLoading = new MISADialogLoading(NotificationActivity.this);
		dialogLoading.show();
		Thread r = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ArrayList<NotificationEntity> list = new ArrayList<NotificationEntity>();
					XMLHelper xml = new XMLHelper();
					// The empty list created above is replaced. If this returns null, the size
					// check below throws, the catch dismisses the dialog, and the list already on
					// screen stays unchanged.
					list = xml.getAllNotifications(_context);
					if (list != null && list.size() > 0) {
						Collections.sort(list, new Comparator<NotificationEntity>() {
							// The arguments are compared in reverse order, so the sort is
							// descending by creation date. A newer entry comes before an older
							// one.
							public int compare(NotificationEntity value, NotificationEntity entity) {
								Date datevalue = MISAISMACCommon.convertISOStringToDate(entity.getCreateDate());
								Date dateEntity = MISAISMACCommon.convertISOStringToDate(value.getCreateDate());

								return datevalue.compareTo(dateEntity);
							}
						});
					}
					if (list.size() > 20) {
						// Removing from the end backwards keeps the lower indexes stable. With 25
						// entries, indexes 24 down to 20 are removed and 20 remain.
						for (int i = list.size() - 1; i >= 20; i--) {
							list.remove(i);
						}
					}
					final ArrayList<NotificationEntity> result = list;
					// The datasource and the adapter are only touched on the UI thread, because
					// ListView adapters must change there.
					NotificationActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							datasource = result;
							NotifyDataToListView.run();
						}
					});
				} catch (Exception ex) {
					dialogLoading.dismiss();
				}
				dialogLoading.dismiss();
			}
		});
		r.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.notification);
		try {
			context = this;
			lvData = (MISAPulltoRefreshListView) findViewById(R.id.pull_to_refresh_listview);
			lvData.setOnItemClickListener(this);
			lvData.setOnRefreshListener(pull_refresh);
			lvData.setLockScrollWhileRefreshing(true);
			txtEmpty = (TextView) findViewById(R.id.txtEmpty);
			lnBack = (LinearLayout) findViewById(R.id.lnBack);
			lnBack.setOnClickListener(onBack_Press);
			// Opening the list counts every notification as seen. The zero is broadcast so that
			// count badges refresh.
			ISMAC.SetTotalNotification(this,0);

			MISAISMACCommon.raiseLocalBroadcast_CountNotifycation(this);
			adapter = new NotificaitonAdapter(this);
			lvData.setAdapter(adapter);
		} catch (Exception ex) {
		}
	}

	public MISAPulltoRefreshListView.OnRefreshListener pull_refresh = new MISAPulltoRefreshListView.OnRefreshListener() {
		@Override
		public void onRefresh() {
			try {
				// The AsyncTask runs the server fetch off the main thread. Its onPostExecute then
				// ends the refresh animation and triggers a reload.
				new LoadFromServerAsyn().execute();
			} catch (Exception ex) {
			}
		}
	};

	// asyntask load du lieu tu server
	public class LoadFromServerAsyn extends AsyncTask<Void, Void, Object> {
		@Override
		public void onPreExecute() {
		}

		public Object doInBackground(Void... voids) {

			try {
				// Errors from the fetch are swallowed, so a failed refresh still ends the
				// animation and reloads whatever is stored locally.
				ISMAC.getNotificationFromiSMAC(context, new UserISMAC(0, 1, "vi-VN"),
						"", ISMAC.GetAppID(context));
			} catch (Exception ex) {
			}
			return null;
		}

		@Override
		public void onPostExecute(Object result) {
			try {
				lvData.onRefreshComplete();
				// The local reload starts 1000 ms after the refresh animation ends, not straight
				// away.
				lvData.postDelayed(new Runnable() {
					@Override
					public void run() {
						loadData(context);
					}
				}, 1000);
			} catch (Exception ex) {
			}
		}
	}

	private View.OnClickListener onBack_Press = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				onBackPressed();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};

	private Runnable NotifyDataToListView = new Runnable() {
		@Override
		public void run() {
			try {
				// An empty list hides the ListView and shows txtEmpty. The adapter's own list is
				// cleared instead of being replaced.
				if (datasource != null && datasource.size() > 0) {
					txtEmpty.setVisibility(View.GONE);
					lvData.setVisibility(View.VISIBLE);
					adapter.setListData(datasource);
				} else {
					txtEmpty.setVisibility(View.VISIBLE);
					lvData.setVisibility(View.GONE);
					adapter.getListData().clear();
				}
					adapter.notifyDataSetChanged();
			} catch (Exception ex) {
			}
		}
	};

	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		try {

			boolean IsCheckNotepad;
			NotificationEntity notification = (NotificationEntity) this.adapter.getItem(position);
			if (notification != null) {
				Intent i = new Intent(v.getContext(), NotificationDetail.class);
				i.putExtra("ID", notification.getNotificationID());
				i.putExtra("TITLE", notification.getTitle());
				i.putExtra("DETAILURI", notification.getDetailUri());
				i.putExtra("ISFORCEREAD", notification.isForceRead);
				// A null or blank detail stores an empty string. NotificationDetail treats that as
				// a signal to download the content from DETAILURI.
				if (notification.getContentDetail() == null || notification.getContentDetail().trim().length() == 0)
					IsCheckNotepad = true;
				else
					IsCheckNotepad = false;
				String content = "";
				if (!IsCheckNotepad)
					content = notification.getContentDetail();
				// The content is handed over through ISMAC rather than as an intent extra.
				// NotificationDetail reads it once and then clears it.
				ISMAC.SetContentDetail(this, content);
				startActivity(i);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// The list reloads on every return to this screen, so entries saved by
			// NotificationDetail appear without a manual refresh.
			loadData(this);
		} catch (Exception ex) {
		}
	}

}
