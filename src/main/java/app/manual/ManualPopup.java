/*
 * Builds and shows a popup that displays one manual page picked by index. Each call dismisses any
 * earlier popup, then lays out a close button, a toggle button and a content area. It loads an
 * HTML file from external storage into a WebView, or shows a text message if that file is absent.
 * The file name comes from ManualCatalog.pageFiles, and its directory is chosen by locale language
 * when Build.USER is "ideal" and by locale country otherwise. The toggle button and the hidden
 * detail view share detailsShown, and the detail view also works as a drag handle that moves the
 * popup.
 */
package app.manual;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ResourceLookup;

import java.io.File;

// Popup window that shows the manual page of a tool
public class ManualPopup {

	public static ManualPopup instance;

	/**
	 * Holds the popup from the latest showPopup call; the close button dismisses whichever popup
	 * this field holds when it is clicked.
	 */
	public PopupWindow popupWindow;

	public int pageIndex = -1;

	/**
	 * Both screen sizes are read on every showPopup call, and all sizes scale from them; a height
	 * of exactly 540 switches to tighter padding, larger buttons and smaller margins.
	 */
	public int screenWidth;

	public int screenHeight;

	// Close button
	public ImageView exitButton;

	public ImageView toggleButton;

	public TextView detailView;
	
	public String label = "";

	/**
	 * Flipped by the toggle button; the "op_m" icon goes with true and "op_s" with false.
	 */
	public boolean detailsShown = false;
	
	// Text shown when the manual page is missing
	public String message = "";

	/**
	 * An index of zero or more that is below pageFiles.length selects a file; any other index
	 * leaves url empty.
	 */
	public final void showPopup(final Context context,int pageIndex) {
		// Dismissing first stops an older popup staying on screen after the fields below are
		// replaced.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();

		RelativeLayout relativeLayout = new RelativeLayout(context);
		relativeLayout.setBackgroundResource(ResourceLookup.getDrawableId(context,
				"win_back2"));
		RelativeLayout.LayoutParams relativeParams;
		
		// Container of the manual content
		RelativeLayout webRelativeLayout = new RelativeLayout(context);
		// The wide right padding keeps the content clear of the button column on the right edge.
		webRelativeLayout.setPadding(15,15, 75, 15);
		if (screenHeight == 540) {
			webRelativeLayout.setPadding(15, 15, 40, 15);
		}
		relativeLayout.addView(webRelativeLayout);

		// Close button
		exitButton = new ImageView(context);
		exitButton
				.setImageResource(ResourceLookup.getDrawableId(context, "exit"));
		// At height 720 this gives 43 px; at height 540 the factor 0.06 would give 32, so 0.08 is
		// used and gives 43.
		int exitBtnSize = (int) (screenHeight * 0.06F);
		if (screenHeight == 540) {
			exitBtnSize = (int) (screenHeight * 0.08);
		}
		relativeParams = new RelativeLayout.LayoutParams(
				exitBtnSize, exitBtnSize);
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		exitButton.setLayoutParams(relativeParams);
		// The id lets the toggle button's BELOW rule place it under this button.
		exitButton.setId(1);
		relativeLayout.addView(exitButton);
		exitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		});

		// Button that shows or hides the detail view
		toggleButton = new ImageView(context);
		toggleButton
				.setImageResource(ResourceLookup.getDrawableId(context, "op_s"));
		relativeParams = new RelativeLayout.LayoutParams(exitBtnSize,
				exitBtnSize);
		toggleButton.setLayoutParams(relativeParams);
		// These rules go onto the same params object already attached to the view, so they still
		// apply at layout time.
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeParams.addRule(RelativeLayout.BELOW, 1);
		relativeParams.setMargins(0, 50, 0, 0);
		if (screenHeight == 540) {
			relativeParams.setMargins(0, 20, 0, 0);
		}
		relativeLayout.addView(toggleButton);
		toggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// detailView is rebuilt later in this same call, before the popup is shown, so it
				// exists by the time a click arrives.
				if (detailView != null) {
					if (!detailsShown) {
						detailView.setVisibility(View.VISIBLE);
						toggleButton
								.setImageResource(ResourceLookup.getDrawableId(context, "op_m"));
						detailsShown = true;
					} else {
						detailView.setVisibility(View.GONE);
						toggleButton
								.setImageResource(ResourceLookup.getDrawableId(context, "op_s"));
						detailsShown = false;
					}
				}
			}
		});

         WebView webView = new WebView(context);
         RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
               RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
         webView.setLayoutParams(layoutParams);
         
         final WebSettings ws = webView.getSettings();
         // Pinch zoom stays on with the on-screen controls hidden, and the wide viewport with
         // overview mode fits the page to the view's width.
         ws.setTextSize(WebSettings.TextSize.LARGER);
	     ws.setSupportZoom(true);
	     ws.setBuiltInZoomControls(true);
	     ws.setUseWideViewPort(true);
	     ws.setLoadWithOverviewMode(true);
	   
	     // Caching is off so that a manual file replaced on storage is read again the next time.
	     ws.setAppCacheEnabled(false);
	     ws.setBlockNetworkLoads(false); 
	     ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
	     ws.setDisplayZoomControls(false);
	     
	     ws.setJavaScriptEnabled(true);
	     
         // The locale supplies both the language code used on "ideal" builds and the country code
         // used on all other builds.
         java.util.Locale locale = context.getResources().getConfiguration().locale;
         String language = locale.getLanguage();
         System.out.println("language:"+language);
         
		// Pick the manual directory by language (on "ideal" builds) or by country
		String url="";
		// pageIndex >= 0 is checked inside each branch, so a negative index still sets message but
		// leaves url empty.
		if(pageIndex < ManualCatalog.pageFiles.length) {
			String country_Str = locale.getCountry();
			if(Build.USER.equals("ideal")) {
				// A language that matches none of these codes leaves both message and url
				// unchanged, so message keeps its value from an earlier call, or "" on the first
				// call.
				if (language.endsWith("zh")){
					message = "\u5f53\u524d\u8bf4\u660e\u4e66\u7248\u672c\u592a\u4f4e\uff0c\u8bf7\u5148\u5c06\u8bf4\u660e\u4e66\u5347\u7ea7\u5230\u6700\u65b0\u7248\u672c!";
					if(pageIndex >= 0) {
						url = "/mnt/sdcard/inshtml/"+ManualCatalog.pageFiles[pageIndex];
					}
				} else if (language.endsWith("en")){
					message = "The current specification version is too low, please first upgrade to the latest version!";
					if(pageIndex >= 0) {
						url = "/mnt/sdcard/inshtml_en/"+ManualCatalog.pageFiles[pageIndex];
					}
				}else if (language.endsWith("es")){
					message = "La versión de la especificación actual es demasiado baja, por favor primero actualice a la última versión!";
					if(pageIndex >= 0) {
						url = "/mnt/sdcard/inshtml_es/"+ManualCatalog.pageFiles[pageIndex];
					}
				}else if (language.endsWith("de")){
					message = "Die aktuelle Spezifikationsversion ist zu niedrig, bitte zuerst auf die neueste Version upgraden!";
					if(pageIndex >= 0) {
						url = "/mnt/sdcard/inshtml_de/"+ManualCatalog.pageFiles[pageIndex];
					}
				}else if (language.endsWith("it")){
					message = "La versione attuale della specifica è troppo bassa, per favore prima aggiorna alla versione più recente!";
					if(pageIndex >= 0) {
						url = "/mnt/sdcard/inshtml_it/"+ManualCatalog.pageFiles[pageIndex];
					}
				}else if (language.endsWith("fr")){
					message = "La version de spécification actuelle est trop basse, veuillez d'abord mettre à jour vers la dernière version!";
					if(pageIndex >= 0) {
						url = "/mnt/sdcard/inshtml_fr/"+ManualCatalog.pageFiles[pageIndex];
					}
				}else if (language.endsWith("pt")){
					message = "A versão atual da especificação é muito baixa, primeiro atualize para a versão mais recente!";
					if(pageIndex >= 0) {
						url = "/mnt/sdcard/inshtml_pt/"+ManualCatalog.pageFiles[pageIndex];
					}
				}
			} else {
				// The directory and message are picked by country: CN and TW each have their own,
				// and every other country gets the English ones.
				if (country_Str.equals("CN")){
					message = "\u5f53\u524d\u8bf4\u660e\u4e66\u7248\u672c\u592a\u4f4e\uff0c\u8bf7\u5148\u5c06\u8bf4\u660e\u4e66\u5347\u7ea7\u5230\u6700\u65b0\u7248\u672c!";
					if(pageIndex >= 0) {
						url = "/mnt/sdcard/inshtml/"+ManualCatalog.pageFiles[pageIndex];
					}
				}else if (country_Str.equals("TW")){
					message = "\u7576\u524d\u8aaa\u660e\u66f8\u7248\u672c\u592a\u4f4e\uff0c\u8acb\u5148\u5c07\u8aaa\u660e\u66f8\u5347\u7d1a\u5230\u6700\u65b0\u7248\u672c!";
					if(pageIndex >= 0) {
						url = "/mnt/sdcard/inshtml_tw/"+ManualCatalog.pageFiles[pageIndex];
					}
				} else {
					message = "The current specification version is too low, please first upgrade to the latest version!";
					if(pageIndex >= 0) {
						url = "/mnt/sdcard/inshtml_en/"+ManualCatalog.pageFiles[pageIndex];
					}
				}
			}
		}
			
		// Show the manual page if it exists, otherwise the message
		File file = new File(url);
		if(file.exists()) {
			webView.loadUrl("file://"+url);			
			webRelativeLayout.addView(webView);	
		} else {
			// This fallback text shows whichever message the locale branches left behind.
			TextView noneTv = new TextView(context);
			noneTv.setTextSize(20);
			noneTv.setTextColor(Color.BLACK);
			noneTv.setText(message);
			webRelativeLayout.addView(noneTv);	
		}

		// Because the detail view is added last to the content area, it draws over the page or
		// message when it is made visible.
		detailView = new TextView(context);
		relativeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		detailView.setLayoutParams(relativeParams);
		detailView.setVisibility(View.GONE);
		webRelativeLayout.addView(detailView);

		// The popup takes 70% of each screen dimension; on a 1280x720 screen that is 896x504.
		popupWindow = new PopupWindow(relativeLayout,
				(int) (screenWidth * 0.7F), (int) (screenHeight * 0.7F), true);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setAnimationStyle(android.R.style.Animation);
		popupWindow.update();
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(false);
		popupWindow.showAtLocation(relativeLayout, Gravity.NO_GRAVITY, 0, 100);

		// Drag the popup window by the detail view
		detailView.setOnTouchListener(new View.OnTouchListener() {

			// These fields belong to the listener instance, so the offset saved on ACTION_DOWN is
			// still there for the ACTION_MOVE events that follow.
			int lastX, lastY;
			int downX, downY;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The touch offset inside the view is subtracted from the raw screen position, so
				// the grabbed point stays under the finger. For example, a down at (30,10)
				// followed by a move to raw (400,300) puts the popup at (370,290).
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN :
					downX = (int) event.getX();
					downY = (int) event.getY();
					break;
				case MotionEvent.ACTION_MOVE :
					int x = (int) event.getRawX();
					int y = (int) event.getRawY();
					lastX = x - downX;
					lastY = y - downY;
					
					// Passing -1 for width and height keeps the popup's current size, so only its
					// position changes.
					popupWindow.update(lastX, lastY, -1, -1, true);
					break;
				}
				// Returning true for every action consumes the gesture, which keeps ACTION_MOVE
				// events coming after ACTION_DOWN.
				return true;
			}
		});
		
		// Returning true marks the long click as handled, so the WebView's default long-press
		// handling does not run.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Consume long clicks on the manual page
				return true;
			}
		});

	}

}
