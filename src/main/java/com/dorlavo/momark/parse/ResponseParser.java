/*
 * Turns raw JSON responses from the SDK's server interfaces into shared state. parseReturnInfo
 * decodes and parses the body, then branches on the interface name. Init results go to the
 * AdConstants URLs, interval and initState. Ad results go through parseTextPic, parsePic or
 * parseDefaultAd, which fill the config's AdInfo and ImageHolder, and app-list and start-ad
 * results trigger an upload or set the jump URL. Failures are logged and, in most handlers,
 * recorded as a numeric LogEntry on the queue. The static adInfo and images fields hold whatever
 * the latest call assigned.
 */
package com.dorlavo.momark.parse;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlavo.momark.data.ImageHolder;
import com.dorlavo.momark.data.LogEntry;
import com.dorlavo.momark.data.LogQueue;
import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.data.model.AdInfo;
import com.dorlavo.momark.data.model.AdStatus;
import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.util.AdLoader;
import com.dorlavo.momark.util.AdLog;
import com.dorlavo.momark.util.HeaderUtil;
import com.dorlavo.momark.view.view.GifAdView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
	/**
	 * Set from paramMomarkConfig.adInfo in the ad and start-ad branches. The three sub-parsers
	 * write through it, so it must be assigned before they run, as the ad branch does just before
	 * dispatching.
	 */
	private static AdInfo adInfo;
	/**
	 * Reassigned to the config's ImageHolder at the start of each sub-parser.
	 */
	private static ImageHolder images;

	/**
	 * paramString1 is the response body and paramString2 the interface name, matched against
	 * AdConstants. With a null queue nothing happens. An empty body returns at once and queues
	 * 40014 only for the ad interface.
	 */
	public static void parseReturnInfo(Context paramContext,
			String paramString1, String paramString2,
			MomarkConfig paramMomarkConfig, LogQueue paramLogQueue) {
		if (paramLogQueue != null) {
			JSONObject localJSONObject;
			try {
				// Encodes with the platform default charset and then decodes as UTF-8. If no UTF-8
				// converter is available, control ends in the 40002 branch.
				byte[] arrayOfByte = paramString1.getBytes();
				String str1 = new String(arrayOfByte, "UTF-8");
				if (str1.equals("")) {
					if ((paramString2.equals(AdConstants.initApi))
							|| (paramString2.equals(AdConstants.adApi))) {
						String str3 = " ReturnInfoParser.parseReturnInfo "
								+ paramString2 + " interface,back data is empty";
						AdLog.debug();
					}
					if (paramString2.equals(AdConstants.adApi)) {
						LogEntry localLogEntry = new LogEntry(40014);
						paramLogQueue.addEntry(localLogEntry);
					}
					return;
				}
				// A body that does not start with "{" is only logged. Parsing still runs, so plain
				// text or a JSON array throws JSONException and is queued as 40005.
				if (!str1.startsWith("{")) {
					String str4 = " ReturnInfoParser.parseReturnInfo "
							+ paramString2 + " interface,back data is not json format";
					AdLog.debug();
				}
				localJSONObject = new JSONObject(str1);
			} catch (UnsupportedEncodingException localUnsupportedEncodingException) {
				String str4 = " ReturnInfoParser.parseReturnInfo 40002:Characters converter is not available.";
				AdLog.error(str4, localUnsupportedEncodingException);
				LogEntry localLogEntry = new LogEntry(40002);
				paramLogQueue.addEntry(localLogEntry);
				localJSONObject = null;
			} catch (JSONException localJSONException1) {
				String str5 = " ReturnInfoParser.parseReturnInfo 40005: interface data format error.";
				AdLog.error(str5, localJSONException1);
				LogEntry localLogEntry = new LogEntry(40005);
				paramLogQueue.addEntry(localLogEntry);
				localJSONObject = null;
			}

			// Runs only when parsing succeeded, since both catches above null the object. The
			// init, show-report, ad and report checks use ==, so they match only when the caller
			// passes the AdConstants field itself; the app-list and start-ad checks use equals.
			if (localJSONObject != null && localJSONObject.toString().length() != 0) {
				if (paramString2 == AdConstants.initApi) {
					AdStatus localAdStatus = paramMomarkConfig.initStatus;
					try {
						// z is stored in initStatus before it is checked. A value of 1 means
						// failure, with the reason in y. Any other value is success: y is the ad
						// interval and x, w, v, u, s, q, p and o give the URLs. Example: z 0 with
						// y 30 sets adInterval to 30.
						int i = localJSONObject.getInt("z");
						localAdStatus.setStatus(i);
						if (i == 1) {
							String str1 = "momark";
							String str2 = "Momark SDK init fail : "
									+ localJSONObject.optString("y");
							Log.w(str1, str2);
						} else {
							int j = localJSONObject.getInt("y");
							String str3 = localJSONObject.getString("x");
							String str4 = localJSONObject.getString("w");
							String str5 = localJSONObject.getString("v");
							String str6 = localJSONObject.getString("u");
							// t and r are not stored, but getString still requires them, so a
							// missing one throws and fails init.
							localJSONObject.getString("t");
							String str7 = localJSONObject.getString("s");
							localJSONObject.getString("r");
							String str8 = localJSONObject.getString("q");
							String str9 = localJSONObject.getString("p");
							// Every key is read before the first AdConstants write, so a missing
							// key leaves all URLs and the interval unchanged while initStatus
							// already holds z.
							AdConstants.appListCheckUrl = localJSONObject.getString("o");
							AdConstants.serverUrl = str3;
							AdConstants.showReportUrl = str6;
							AdConstants.clickReportUrl = str7;
							AdConstants.downloadReportUrl = str8;
							AdConstants.installReportUrl = str9;
							AdConstants.adUrl = str4;
							AdConstants.startAdUrl = str5;
							AdConstants.adInterval = j;
							// initState becomes 3 only on this path, after every URL is in place.
							AdConstants.initState = 3;
							AdStatus.initStepOne();
							AdStatus.initStepTwo();
							AdStatus.initStepThree();
							AdStatus.initStepFive();
							AdStatus.initStepFour();
							Log.i("momark", "Momark SDK init succeed.");
						}
					} catch (JSONException localJSONException2) {
						// Both handlers log a warning and queue 40005; this one handles JSON
						// errors and the next catches any other exception.
						Log.w("momark", "Momark SDK init fail.");
						String str6 = " ReturnInfoParser.parseInitInfo 40005:init interface data format error.";
						AdLog.error(str6, localJSONException2);
						LogEntry localLogEntry = new LogEntry(40005);
						paramLogQueue.addEntry(localLogEntry);
					} catch (Exception localException1) {
						Log.w("momark", "Momark SDK init fail.");
						String str7 = " ReturnInfoParser.parseInitInfo 40005:init interface data format error.";
						AdLog.error(str7, localException1);
						LogEntry localLogEntry = new LogEntry(40005);
						paramLogQueue.addEntry(localLogEntry);
					}
				} else if (paramString2 != AdConstants.showReportApi) {
					if (paramString2 == AdConstants.adApi) {
						try {
							// Only z 0 is a success. In that case u is stored as the type first,
							// then w picks the format. Example: z 0, w "b", u 2 sets type 2 and
							// runs parsePic. A w other than a, b or d sets only the type.
							int k = localJSONObject.getInt("z");
							if (k == 0) {
								String str8 = localJSONObject.getString("w");
								adInfo = paramMomarkConfig.adInfo;
								int m = localJSONObject.getInt("u");
								AdInfo localAdInfo4 = adInfo;
								localAdInfo4.setType(m);
								if ("a".equals(str8)) {
									parseTextPic(localJSONObject, paramContext,
											paramMomarkConfig, paramLogQueue);
								} else if ("b".equals(str8)) {
									parsePic(localJSONObject, paramContext, paramMomarkConfig,
											paramLogQueue);
								} else if ("d".equals(str8)) {
									parseDefaultAd(localJSONObject, paramContext, paramMomarkConfig,
											paramLogQueue);
								}
							} else {
								// For a nonzero z, the reason in y is logged and duration is set
								// to 4; no other AdInfo field changes.
								AdLog.debug();
								String str9 = AdConstants.logTag;
								String str10 = "show ad error : "
										+ localJSONObject.optString("y");
								Log.w(str9, str10);
								AdInfo localAdInfo5 = paramMomarkConfig.adInfo;
								int n = 4;
								localAdInfo5.setDuration(n);
							}
						} catch (JSONException localJSONException3) {
							// Reached when z, w or u is missing. JSON errors inside the
							// sub-parsers are caught there and never arrive here.
							String str11 = " ReturnInfoParser.parseAdInfo 40005:method ad interface data format error.";
							AdLog.error(str11, localJSONException3);
							LogEntry localLogEntry = new LogEntry(40005);
							paramLogQueue.addEntry(localLogEntry);
						}
					} else if ((paramString2 != AdConstants.clickReportApi)
							&& (paramString2 != AdConstants.downloadReportApi)
							&& (paramString2 != AdConstants.installReportApi)) {
						if (paramString2.equals(AdConstants.appListCheckApi)) {
							try {
								// Only status 0 starts the app-list upload; other values are just
								// logged, and a parse error is logged without a queue entry.
								int i1 = localJSONObject.getInt("status");
								String str14 = "是否上传应用包列表：" + i1;
								AdLog.debug();
								if (i1 == 0) {
									HeaderUtil.uploadAppList(paramContext);
								}
							} catch (JSONException localJSONException4) {
								localJSONException4.printStackTrace();
								String str15 = " 解析“检查是否上传应用包名列表”接口返回数据出错 ";
								AdLog.error(str15, localJSONException4);
							}
						} else if (paramString2.equals(AdConstants.startAdApi)) {
							adInfo = paramMomarkConfig.adInfo;
							try {
								int i2 = localJSONObject.getInt("z");
								// z 0 stores y as the jump URL. Otherwise y is the error text,
								// which is logged, and duration is set to 4. A parse error queues
								// 40006.
								if (i2 == 0) {
									String str16 = localJSONObject.getString("y");
									adInfo.setJumpUrl(str16);
								} else {
									String str18 = localJSONObject.getString("y");
									Log.w(AdConstants.logTag, "start show ad error : " + str18);
									String str19 = " 开始展示广告接口返回的错误信息： "
											+ str18;
									AdLog.debug();
									AdInfo localAdInfo3 = paramMomarkConfig.adInfo;
									int i3 = 4;
									localAdInfo3.setDuration(i3);
								}
							} catch (JSONException localJSONException5) {
								String str21 = " ReturnInfoParser.parseStartAd 40006: ";
								AdLog.error(str21, localJSONException5);
								LogEntry localLogEntry = new LogEntry(40006);
								paramLogQueue.addEntry(localLogEntry);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Writes into adInfo and the config's ImageHolder. "v" names the key that holds the link
	 * data.
	 */
	private static void parseDefaultAd(JSONObject paramJSONObject,
			final Context paramContext, MomarkConfig paramMomarkConfig,
			LogQueue paramLogQueue) {
		LogQueue localLogQueue = paramLogQueue;
		images = paramMomarkConfig.images;
		try {
			// All six keys are required, and a missing one throws before anything is written to
			// adInfo.
			String str1 = paramJSONObject.getString("x");
			String html = paramJSONObject.getString("d");
			final String str3 = paramJSONObject.getString("w");
			String footerContent = paramJSONObject.getString("y");
			int duration = paramJSONObject.getInt("z");
			String link = paramJSONObject.getString("v");
			
			// Footer and HTML are written before the remaining reads. A later JSONException leaves
			// them updated while title, duration, layout and link keep their old values.
			AdInfo localAdInfo1 = adInfo;
			localAdInfo1.setFooter(footerContent);
			AdInfo localAdInfo2 = adInfo;
			localAdInfo2.setHtml(html);
			// h, i and k give the link target as a plain string. l gives an object whose "a" is
			// the target and "b" the SMS body. j gives an image URL array.
			if ("h".equals(link)) {
				String linkTarget = paramJSONObject.getString("h");
				localAdInfo2 = adInfo;
				localAdInfo2.setLinkTarget(linkTarget);
			}else if ("i".equals(link)) {
				String linkTarget = paramJSONObject.getString("i");
				localAdInfo2 = adInfo;
				localAdInfo2.setLinkTarget(linkTarget);
			}
			ArrayList localArrayList1;
			if ("j".equals(link)) {
				JSONArray listItem = paramJSONObject.getJSONArray("j");
				localArrayList1 = new ArrayList();
				final List imageViews = new ArrayList();
				final Map imgViewsMapping = new HashMap();
				
				// Each URL in "j" becomes a new ImageView holding its bitmap from the shared
				// AdLoader, in array order, and these views replace the items in images. An empty
				// array installs an empty list.
				for (int k = 0; k < listItem.length(); k++) {
					String str8 = listItem.getString(k);
					ImageView imgView = new ImageView(paramContext);
					Bitmap bitmap = AdLoader.getInstance().loadBitmap(str8, 6, localLogQueue);
					imgView.setImageBitmap(bitmap);
					localArrayList1.add(str8);
					imageViews.add(imgView);
					imgViewsMapping.put(str8, imgView);
				}
				AdInfo.notifyShown();
				images.setItems(imageViews);
				ImageHolder.prepare();
			}else  if ("k".equals(link)) {
				String linkTarget = paramJSONObject.getString("k");
				localAdInfo2 = adInfo;
				localAdInfo2.setLinkTarget(linkTarget);
			}else if ("l".equals(link)) {
				JSONObject listItem = paramJSONObject.getJSONObject("l"); 
				String linkTarget = listItem.getString("a");
				String smsBody = listItem.getString("b");
				localAdInfo2 = adInfo;
				localAdInfo2.setLinkTarget(linkTarget);
				localAdInfo2.setSmsBody(smsBody);
			}
			// Reached only when the link handling succeeded; until then enabled, duration, title,
			// layout and link keep their old values.
			paramMomarkConfig.enabled = false;
			AdInfo localAdInfo3 = adInfo;
			localAdInfo3.setDuration(duration);
			localAdInfo3 = adInfo;
			localAdInfo3.setTitle(str1);
			localAdInfo3 = adInfo;
			localAdInfo3.setLayout(str3);
			localAdInfo3.setLink(link);
		} catch (JSONException localJSONException1) {
			// Errors here are printed only; unlike the other two sub-parsers, this method queues
			// nothing.
			localJSONException1.printStackTrace();
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		}
	}

	/**
	 * Handles a single-image ad. The text after the last dot of "b" picks the loader: "banner.GIF"
	 * gives "GIF", which matches gif ignoring case. With no dot, lastIndexOf returns -1 and the
	 * whole string is compared, so "banner" is not treated as a GIF.
	 */
	private static void parsePic(JSONObject paramJSONObject, Context paramContext,
			MomarkConfig paramMomarkConfig, LogQueue paramLogQueue) {
		images = paramMomarkConfig.images;
		try {
			String str1 = paramJSONObject.getString("b");
			String str2 = str1.substring(1 + str1.lastIndexOf("."),
					str1.length());

			String str3 = paramJSONObject.getString("x");
			if (str2.equalsIgnoreCase("gif")) {
				paramMomarkConfig.adInfo.setGif(true);

			} else {
				paramMomarkConfig.adInfo.setGif(false);
			}
			ArrayList localArrayList = new ArrayList();
			localArrayList.add(str1);
			// Fresh banner and GIF views replace the previous ones on each call.
			images.setBannerView(new ImageView(paramContext));
			// A GIF view is installed in both cases, but only GIFs load into it. Still images go
			// to the banner bitmap.
			images.setGifView(new GifAdView(paramContext));

			if (paramMomarkConfig.adInfo.isGif()) {
				GifAdView localAdv = images.getGifView();
				localAdv.loadGif((String) localArrayList.get(0),
						paramLogQueue);
			} else {
				AdLoader localAdLoader = new AdLoader();
				Bitmap bitmap = localAdLoader.loadBitmap((String) localArrayList.get(0), 6,
						paramLogQueue);
				images.setBannerBitmap(bitmap);
			}

			// Image loading runs before these reads, so a missing z, w, v or y still leaves the
			// new views and image installed.
			int j = paramJSONObject.getInt("z");
			String str5 = paramJSONObject.getString("w");
			String str6 = paramJSONObject.getString("v");

			String strData1 = paramJSONObject.getString("y");
			// adInfo is the object parseReturnInfo took from paramMomarkConfig.adInfo, so this
			// write and setGif above land on the same AdInfo.
			AdInfo localAdInfo6 = adInfo;
			localAdInfo6.setFooter(strData1);
			AdInfo localAdInfo3;
			if ("h".equals(str6)) {
				String str7 = paramJSONObject.getString("h");
				localAdInfo3 = adInfo;
				localAdInfo3.setLinkTarget(str7);
			}else if ("i".equals(str6)) {
				String str8 = paramJSONObject.getString("i");

				localAdInfo3 = adInfo;
				localAdInfo3.setLinkTarget(str8);
			}

			if ("j".equals(str6)) {
				JSONArray localJSONArray = paramJSONObject
						.getJSONArray("j");
				ArrayList localArrayList1 = new ArrayList();
				ArrayList localArrayList2 = new ArrayList();
				Map<String, ImageView> localMap2 = new HashMap<String, ImageView>();

				for (int k = 0;  k < localJSONArray.length() ; k ++ ) {
					String str11 = localJSONArray.getString(k);
					ImageView layout1 = new ImageView(paramContext);
					AdLoader localObject2 = AdLoader.getInstance();
					Bitmap bitmap1 = localObject2.loadBitmap(str11, 6, paramLogQueue);
					layout1.setImageBitmap(bitmap1);
					localArrayList1.add(str11);
					localArrayList2.add(layout1);
					localMap2.put(str11, layout1);
				}
				AdInfo.notifyShown();
				images.setItems(localArrayList2);
				ImageHolder.prepare();
			}else if ("k".equals(str6)) {
				String str13 = paramJSONObject.getString("k");
				localAdInfo3 = adInfo;
				localAdInfo3.setLinkTarget(str13);
			}else if ("l".equals(str6)) {
				JSONObject localJSONObject1 = paramJSONObject.getJSONObject("l");
				String str14 = localJSONObject1.getString("a");
				String str15 = localJSONObject1.getString("b");
				AdInfo localAdInfo5 = adInfo;
				localAdInfo5.setLinkTarget(str14);
				localAdInfo5 = adInfo;
				localAdInfo5.setSmsBody(str15);
			}
			// The core fields are written last, only after every earlier step has succeeded.
			paramMomarkConfig.enabled = false;
			AdInfo localAdInfo7 = adInfo;
			localAdInfo7.setDuration(j);

			localAdInfo7 = adInfo;
			localAdInfo7.setTitle(str3);
			localAdInfo7 = adInfo;
			localAdInfo7.setLayout(str5);
			AdInfo localAdInfo8 = adInfo;
			localAdInfo8.setLink(str6);
			AdInfo.notifyDismissed();
			AdLog.debug();
		} catch (Exception localException1) {
			// Any failure queues 40006. Values written before the failure, such as the footer, the
			// GIF flag or the images, remain.
			String str18 = " ReturnInfoParser.parsePic 40006:advertise type is pic, data parse error.";
			AdLog.error(str18, localException1);
			LogEntry localLogEntry1 = new LogEntry(40006);
			paramLogQueue.addEntry(localLogEntry1);
		}
	}

	/**
	 * Handles a text-and-image ad. The nested "a" object supplies the texts a and b plus the three
	 * image URLs, and the outer keys and link keys follow the same layout as in parsePic.
	 */
	private static void parseTextPic(JSONObject paramJSONObject,
			Context paramContext, MomarkConfig paramMomarkConfig,
			LogQueue paramLogQueue) {
		images = paramMomarkConfig.images;
		try {
			// Every key of "a", and x, is read before any view is created, so a missing one leaves
			// images untouched.
			JSONObject localJSONObject2 = paramJSONObject.getJSONObject("a");
			ArrayList localArrayList1 = new ArrayList();
			String str3 = localJSONObject2.getString("a");
			String str4 = localJSONObject2.getString("b");
			localArrayList1.add(str3);
			localArrayList1.add(str4);
			ArrayList localArrayList2 = new ArrayList();
			String str5 = localJSONObject2.getString("l");
			String str6 = localJSONObject2.getString("r");
			String str7 = localJSONObject2.getString("c");
			String str1 = paramJSONObject.getString("x");
			localArrayList2.add(str5);
			localArrayList2.add(str6);
			localArrayList2.add(str7);
			// Three fresh views replace the previous icon, logo and banner views on each call.
			images.setIconView(new ImageView(paramContext));
			images.setLogoView(new ImageView(paramContext));
			images.setBannerView(new ImageView(paramContext));
			AdLoader localAdLoader1 = new AdLoader();
			// Icon comes from "l" and banner from "c", both loaded with 6. Logo comes from "r"
			// and is loaded with 5.
			Bitmap localBitmap1 = localAdLoader1.loadBitmap(str5, 6, paramLogQueue);
			images.setIconBitmap(localBitmap1);
			AdLoader localAdLoader2 = new AdLoader();
			Bitmap localBitmap2 = localAdLoader2.loadBitmap(str7, 6, paramLogQueue);
			images.setBannerBitmap(localBitmap2);
			AdLoader localAdLoader3 = new AdLoader();
			Bitmap localBitmap3 = localAdLoader3.loadBitmap(str6, 5, paramLogQueue);
			images.setLogoBitmap(localBitmap3);

			// As in parsePic, these reads come after image loading, so a failure here leaves the
			// new images installed.
			int j = paramJSONObject.getInt("z");
			String str9 = paramJSONObject.getString("w");
			String str10 = paramJSONObject.getString("v");
			String strData = paramJSONObject.getString("y");
			AdInfo localAdInfo1 = adInfo;
			localAdInfo1.setFooter(strData);

			if ("h".equals(str10)) {
				String str11 = paramJSONObject.getString("h");
				localAdInfo1 = adInfo;
				localAdInfo1.setLinkTarget(str11);
			}else if ("i".equals(str10)) {
				String str12 = paramJSONObject.getString("i");
				localAdInfo1 = adInfo;
				localAdInfo1.setLinkTarget(str12);
				
			}else if ("j".equals(str10)) {
				JSONArray localJSONArray = paramJSONObject.getJSONArray("j");
				ArrayList localArrayList3 = new ArrayList();
				ArrayList localArrayList4 = new ArrayList();
				Map<String, ImageView> localMap = new HashMap<String, ImageView>();
				for (int k = 0; k < localJSONArray.length(); k++) {
					String str23 = localJSONArray.getString(k);
					ImageView localImageView1 = new ImageView(paramContext);
					AdLoader localAdLoader4 = AdLoader.getInstance();
					Bitmap localAdLoader5 = localAdLoader4.loadBitmap(str23, 6,
							paramLogQueue);
					localImageView1.setImageBitmap(localAdLoader5);
					localArrayList3.add(str23);
					localArrayList4.add(localImageView1);
					localMap.put(str23, localImageView1);
				}
				AdInfo.notifyShown();
				images.setItems(localArrayList4);
				ImageHolder.prepare();
			}else if ("k".equals(str10)) {
				String str13 = paramJSONObject.getString("k");
				AdInfo localAdInfo2 = adInfo;
				localAdInfo2.setLinkTarget(str13);
				
			}else if ("l".equals(str10)) {
				JSONObject localJSONObject3 = paramJSONObject.getJSONObject("l");
				String str14 = localJSONObject3.getString("a");
				String str15 = localJSONObject3.getString("b");
				AdInfo localAdInfo2 = adInfo;
				localAdInfo2.setLinkTarget(str14);
				localAdInfo2 = adInfo;
				localAdInfo2.setSmsBody(str15);
			}
			TextView localTextView1 = new TextView(paramContext);
			int l = 0;
			String str16 = (String) localArrayList1.get(l);
			localTextView1.setText(str16);
			TextView localTextView2 = new TextView(paramContext);
			int m = 1;
			String str17 = (String) localArrayList1.get(m);
			localTextView2.setText(str17);
			// Only a fully parsed response reaches these writes; afterwards texts holds [a, b]
			// from the "a" object.
			paramMomarkConfig.enabled = false;
			AdInfo localAdInfo3 = adInfo;
			localAdInfo3.setDuration(j);
			localAdInfo3 = adInfo;
			localAdInfo3.setTitle(str1);

			localAdInfo3 = adInfo;
			localAdInfo3.setLink(str10);

			localAdInfo3 = adInfo;
			localAdInfo3.setLayout(str9);

			localAdInfo3 = adInfo;
			localAdInfo3.setTexts(localArrayList1);

			AdInfo.notifyDismissed();

			ImageHolder.release();
			ImageHolder.clear();
			AdLog.debug();
		} catch (Exception localException2) {
			// Any failure queues 40007, and the partial-write behaviour of parsePic applies here
			// too.
			String str2 = " ReturnInfoParser.parseTextPic 40007：advertise type is textpic, data parse error.";
			AdLog.error(str2, localException2);
			LogEntry localLogEntry3 = new LogEntry(40007);
			paramLogQueue.addEntry(localLogEntry3);
		}
	}
}
