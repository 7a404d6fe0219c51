/*
 * Screen showing one notification as HTML in a WebView, with the title centred and bold above the
 * body. Opening it lowers the stored unread count by one, but not below zero, and broadcasts the
 * change. The body comes from content stored in ISMAC, which is read once and then cleared. If
 * that content is empty and a network is available, onLoadData downloads JSON from the detail URI
 * on a worker thread. It saves the entry through XMLHelper, either updating an existing one or
 * adding it, then renders on the UI thread through NotifyDataAfterLoad. Without a network, a
 * no-network message replaces the WebView.
 */
package vn.com.cyretro.ismaclibrary.notification;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONObject;

import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.MISAISMACCommon;
import vn.com.cyretro.ismaclibrary.R;

public class NotificationDetail extends Activity {
	public String contentDetail;
	public WebView wvContentDetail;
	public LinearLayout lnBack;
	public String title;
	public TextView txtNoNetWork;
	public boolean IsForceRead;

	public View.OnClickListener onBackPress = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				onBackPressed();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};

	// Bindding data entity
	private Runnable NotifyDataAfterLoad = new Runnable() {
		public void run() {
			try {
				// The title header is prepended to the downloaded body each time this runs, so it
				// should run once per download.
				if (title != null) {
					String title1 = "<br><center><b>" + title + "</b></center></br>";
					contentDetail = title1 + contentDetail;
				}
				// A null base URL means relative links and images in the HTML have no base to
				// resolve against.
				wvContentDetail.loadDataWithBaseURL(null, contentDetail, "text/html", "UTF-8", null);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getResources().getBoolean(R.bool.isTab);
		// Orientation is fixed to portrait, so rotation never recreates the activity.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.notification_detail);

		try {
			lnBack = (LinearLayout) findViewById(R.id.lnBack);
			txtNoNetWork = (TextView) findViewById(R.id.txtNoNetWork);
			wvContentDetail = (WebView) findViewById(R.id.wvContentDetail);
			WebSettings settings = wvContentDetail.getSettings();
			settings.setLoadsImagesAutomatically(true);
			settings.setLoadWithOverviewMode(true);
			settings.setUseWideViewPort(false);
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			settings.setBuiltInZoomControls(false);
			settings.setSupportZoom(false);
			lnBack.setOnClickListener(onBackPress);
			// set notification
			int currentNumberNotification = ISMAC.GetTotalNotification(this);
			// A count of 3 becomes 2. A count of 0 is left alone, so this path never makes the
			// count negative.
			if (currentNumberNotification != 0) {
				currentNumberNotification -= 1;
				ISMAC.SetTotalNotification(this, currentNumberNotification);
				MISAISMACCommon.raiseLocalBroadcast_CountNotifycation(this);
			}
			initData();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private String mLinkShowMoreInfo;//khai bao bien lu lien ket cua cac dich vu

	// Active get data
	private void initData() {
		try {
			if (getIntent().getExtras() != null) {
				
				title = getIntent().getExtras().getString("TITLE");//lay tieu de cua dich vu
				contentDetail = ISMAC.GetContentDetail(this);//noi dung chi tiet cua dich vu
				// Clearing the content ensures a later opening without fresh content downloads the
				// detail rather than showing stale text.
				ISMAC.SetContentDetail(this, "");//set lai noi dung chi tiet cua dich vu
				String DetailUri = getIntent().getExtras().getString("DETAILURI");//tai noi dung chi tiet dich vu
				IsForceRead = getIntent().getExtras().getBoolean("ISFORCEREAD");
				if(contentDetail!=null && contentDetail.length()>0){
					if (title != null) {
						// For a title "Hi", "<br><center><b>Hi</b></center></br>" is placed before
						// the body.
						String title1 = "<br><center><b>" + title + "</b></center></br>";
						contentDetail = title1 + contentDetail;
					}
					wvContentDetail.loadDataWithBaseURL(null, contentDetail, "text/html", "UTF-8", null);
				} else {
					// The network is only checked when there is no local content, so stored
					// content still shows while offline.
					if (MISAISMACCommon.checkNetwork(this)) {
						wvContentDetail.setVisibility(View.VISIBLE);
						txtNoNetWork.setVisibility(View.GONE);
						onLoadData(this, DetailUri);
					} else {
						wvContentDetail.setVisibility(View.GONE);
						txtNoNetWork.setVisibility(View.VISIBLE);
					}
				}
			}
		} catch (Exception ex) {
			Log.w("Exception", ex.toString());
		}
	}

	/**
	 * get data entity from server with other thread and notify data to view
	 * 
	 * @param _context
	 * @param DetailUri
	 */
	public void onLoadData(final Context _context, final String DetailUri) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				HttpClient httpClient = null;
				try {
					HttpParams httpParameters = new BasicHttpParams();
					HttpProtocolParams.setContentCharset(httpParameters, "UTF-8");
					// Set the timeout in milliseconds until a connection is
					// established.
					int timeoutConnection = 600000;//thoi gian ket noi
					HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
					// Set the default socket timeout (SO_TIMEOUT)
					// in milliseconds which is the timeout for waiting for
					// data.
					int timeoutSocket = 600000;//the gian truy xuat
					HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
					httpClient = new DefaultHttpClient(httpParameters);
					// The suffix begins with "&", so DetailUri is expected to already carry a
					// query string.
					HttpGet getRequest = new HttpGet(DetailUri + "&jsontype=true");//tao muc tieu request qua http su dung giao thuc get
					HttpResponse response = httpClient.execute(getRequest);
					// Any status other than 200 leaves the WebView empty and saves nothing.
					if (response.getStatusLine().getStatusCode() == 200) {
						BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
						StringBuilder builder = new StringBuilder();
						// readLine drops line breaks, so the lines are joined into one string
						// before JSON parsing.
						for (String line = null; (line = reader.readLine()) != null;) {
							builder.append(line);
						}
						reader.close();
						if (!MISAISMACCommon.isNullOrEmpty(builder.toString())) {
							JSONObject _data = new JSONObject(builder.toString());
							NotificationEntity entity = new NotificationEntity();
							// The field is written on this worker thread and read later by
							// NotifyDataAfterLoad on the UI thread. Any missing JSON key throws
							// before anything is saved or rendered.
							contentDetail = _data.getString("ContentDetail");//tai noi dung chi tiet ve dich vu
							entity.setContentDetail(contentDetail);
							entity.setCreateDate(_data.getString("PushDate"));
							entity.setDetailUri(DetailUri);
							entity.setForceRead(IsForceRead);
							entity.setNotificationID(_data.getInt("NotificationID"));
							// The saved entry is marked as read, because the user is viewing it
							// now.
							entity.setRead(true);
							entity.setSubContent(_data.getString("SubContent"));
							entity.setTitle(_data.getString("Title"));
							XMLHelper xml = new XMLHelper();

							// add detail to xml
							boolean IsCheckExist = xml.checkExistNote(_context, Integer.toString(entity.getNotificationID()));
							if (IsCheckExist) {
								xml.updateNoteXMLFileNotification(_context, Integer.toString(entity.getNotificationID()), true,
										entity.getSubContent(), entity.getContentDetail());
							} else {
								xml.addNoteXMLFileNotificaiton(_context, entity);
							}

							NotificationDetail.this.runOnUiThread(NotifyDataAfterLoad);
						}
					}

				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					// The connection manager is shut down on success and on failure alike,
					// releasing the client's connections.
					if (httpClient != null) {
						httpClient.getConnectionManager().shutdown();
					}
				}
			}
		});
		t.start();
	}
}
