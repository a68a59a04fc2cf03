/*
 * The main editing screen: it loads the picked photo into a front and a back image view, fills the
 * background color list, the font list and two emoji sets from assets, and prepares an
 * interstitial ad. Toolbar buttons and shared listener objects toggle bottom panels (color list,
 * pattern list, blur seek bar, background view), open full-screen sticker and text dialogs, or
 * start the filter editor for a result. Many listeners are separate classes built with this
 * activity, so fields such as dialogOpen, stickerSelection, pageIndex and reloadPending are state
 * they read and write together. onCreate binds views before loading assets, and calls initAds
 * last, which must run before anything calls showInterstitialAd. onDestroy recycles the bitmaps
 * kept in AppState and in both image views.
 */
package lanvizo.photoeditorforinstapic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import photoeditor.adapter.BackColorAdapter;
import photoeditor.adapter.BackgroundAdapter;
import photoeditor.adapter.ColorAdapter;
import photoeditor.adapter.FontAdapter;
import photoeditor.adapter.StickerAdapter;

import model.BackColorItem;
import model.FontItem;
import model.PhotoItem;
import model.BackgroundItem;

import effect.BlurEffect;

import multitouch.MultiTouchListener;

import util.AnalyticApp;
import util.AppState;
import util.ImageLoaderUtils;

import view.HorizontalListView;
import view.StickerSelectListener;
import view.StickerView;

/**
 * Extends BaseActivity and overrides its captureView; the listener objects created in field
 * initializers receive this instance, so they reach the fields below directly.
 */
public class MainActivity extends BaseActivity {
	private ProgressDialog mProgressDialog;
	com.google.android.gms.ads.InterstitialAd interstitialAd;
	AdRequest adRequest;
	/**
	 * Set once in initViews from ImageLoaderUtils.selectedImagePath; the 101 result branch of
	 * onActivityResult changes imagePath but leaves this value as it was.
	 */
	String currentImagePath;
	HorizontalListView backgroundList, secondaryList;
	BlurEffect selectedItem;
	View blurView, backgroundView, viewColorList, viewBackList;
	LinearLayout lay1, lay2, lay3, lay4, lay5, lyback1, lyback2, lyback3;
	BackgroundAdapter patternAdapter;
	BackColorAdapter backgroundAdapter;
	/**
	 * Filled by initColors with the fixed background palette, every entry starting unselected.
	 */
	ArrayList<BackColorItem> myPaticularColor;
	private String TAG = "Main Activity";
	AppCompatSeekBar blurseekbar;
	ImageView frontImageview, backImage, imagesave;
	FrameLayout canvasSticker;
	/**
	 * Filled in onCreate from the emoji1 asset folder; the sticker dialog shows it on its first
	 * tab.
	 */
	ArrayList<PhotoItem> emojiList1 = new ArrayList<PhotoItem>();
	/**
	 * Filled in onCreate from the emoji2 asset folder; shown on the sticker dialog's second tab.
	 */
	ArrayList<PhotoItem> emojiList2 = new ArrayList<PhotoItem>();
	ImageLoader imageLoader;
	StickerAdapter stickerAdapter;
	/**
	 * Picks made in the sticker dialog; emptied each time showStickerDialog opens.
	 */
	ArrayList<PhotoItem> stickerSelection = new ArrayList<PhotoItem>();
	ArrayList<PhotoItem> mLowerStickers = new ArrayList<PhotoItem>();
	/**
	 * Starts true and is reset to true on every sticker dialog opening, so the first tab is the
	 * default.
	 */
	boolean dialogOpen = true;
	ArrayList<FontItem> fontList;
	ArrayList<BackgroundItem> patternList = new ArrayList<BackgroundItem>();
	ArrayList<Object> extraItems;
	/**
	 * Alignment step for the text dialog (0, 1 or 2). It is a field and showFontDialog does not
	 * reset it, so a new dialog continues the cycle where the last one stopped.
	 */
	int pageIndex = 0;
	AnalyticApp application;
	Tracker mTracker;
	ArrayList<StickerView> textItems = new ArrayList<StickerView>();
	ColorAdapter colorAdapter;
	FontAdapter fontAdapter;

	/**
	 * Flattens the sticker canvas into one image: the canvas is captured, the result placed on
	 * backImage, and only then are the canvas views removed and the canvas hidden.
	 */
	View.OnClickListener doneClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// captureView can return null; in that case backImage keeps its old image, but the
			// canvas is still cleared below.
			Bitmap bitmap = captureView(canvasSticker);
			if (bitmap != null) {
				// The layer bitmap is made before removeAllViews so that what lands on backImage
				// is the canvas as it was with its sticker views.
				Bitmap layer = Bitmap.createBitmap(bitmap);
				backImage.setImageBitmap(layer);
			}
			canvasSticker.removeAllViews();
			canvasSticker.setVisibility(View.GONE);
		}
	};
	/**
	 * Starts true and is set true again when a 101 result reloads the image.
	 */
	boolean reloadPending = true;

	/**
	 * Any tap in the pattern list swaps the pattern panel for the color panel; the position is not
	 * read.
	 */
	AdapterView.OnItemClickListener cellBackgroundClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
								long arg3) {
			viewBackList.setVisibility(View.GONE);
			viewColorList.setVisibility(View.VISIBLE);
		}
	};

	/**
	 * Hides the soft keyboard for the window that v belongs to; v must be attached to a window so
	 * that its token is valid.
	 */
	public static void hideKeyboard(Activity activity, View v) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(),
				0);
	}

	/**
	 * Each file name in the asset folder becomes one FontItem, in the order AssetManager lists
	 * them.
	 */
	private void loadFontList(String assetDir) {
		fontList = new ArrayList<>();
		AssetManager mngr = getResources().getAssets();
		String[] fileList = new String[0];

		try {
			// If listing fails, fileList stays the empty array set above and the font list ends up
			// empty.
			fileList = mngr.list(assetDir);
		} catch (IOException e4) {
			e4.printStackTrace();
		}
		fontList = new ArrayList<FontItem>();

		if (fileList != null) {
			for (int i = 0; i < fileList.length; i++) {
				FontItem fontItem = new FontItem(fileList[i]);
				fontList.add(fontItem);
			}
		}


	}

	/**
	 * Builds one BackgroundItem per asset file, sorted with NaturalOrderComparator, each with its
	 * decoded bitmap and selected set to false. dirPrefix is joined to the name with no separator,
	 * so it must end in a slash: "pat" plus "pat/" plus "a.png" loads "pat/a.png".
	 */
	final void loadImageAssets(String directoryName, String dirPrefix,
							   ArrayList<BackgroundItem> sticker_list) {
		AssetManager mngr = getResources().getAssets();
		String[] fileList = new String[0];

		try {
			fileList = mngr.list(directoryName);
		} catch (IOException e4) {
			e4.printStackTrace();

		}

		java.util.Arrays.sort(fileList, new NaturalOrderComparator(this));

		if (fileList != null) {
			for (int i = 0; i < fileList.length; i++) {

				BackgroundItem stickerItem = new BackgroundItem();
				stickerItem.name = fileList[i];
				// A file that fails to open or decode leaves a null bitmap, but the item is still
				// added.
				stickerItem.bitmap = loadAssetBitmap(dirPrefix + fileList[i]);
				stickerItem.selected = false;
				sticker_list.add(stickerItem);

			}
		}

	}

	/**
	 * Opens a full-screen, untitled, transparent dialog with a sticker grid and two tabs that swap
	 * the grid between emojiList1 and emojiList2. Taps toggle picks through
	 * ToggleSelectionItemClickListener, and the done button applies them through
	 * ApplySelectionClickListener, which also receives the dialog.
	 */
	void showStickerDialog(ArrayList<PhotoItem> stickerList) {
		final Dialog dialog = new Dialog(MainActivity.this);
		Window window = dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_sticker);
		window.setBackgroundDrawableResource(android.R.color.transparent);

		// A new adapter is created on every opening and stored in the field, so the tab and done
		// listeners always work on the grid shown now.
		stickerAdapter = new StickerAdapter(
				getApplicationContext());
		GridView stickerListView = (GridView) window
				.findViewById(R.id.gvStickerlist);
		stickerListView.setAdapter(stickerAdapter);
		stickerAdapter.notifyDataSetChanged();
		RelativeLayout ryemoj1 = (RelativeLayout) window.findViewById(R.id.ryemoj1);
		RelativeLayout ryemoj2 = (RelativeLayout) window.findViewById(R.id.ryemoj2);
		LinearLayout rydone = (LinearLayout) window.findViewById(R.id.rydone);

		// dialogOpen tells which list the grid shows, and so which list a tap toggles: true the
		// first emoji list, false the second.
		dialogOpen = true;


		// The tab listeners set dialogOpen before swapping items so that later taps in the grid
		// match the list being shown.
		ryemoj1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialogOpen = true;
				stickerAdapter.setItems(emojiList1);
				stickerAdapter.notifyDataSetChanged();
			}
		});
		ryemoj2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialogOpen = false;
				stickerAdapter.setItems(emojiList2);
				stickerAdapter.notifyDataSetChanged();
			}
		});
		// Both the done listener and the grid listener get this activity, through which they reach
		// stickerSelection and stickerAdapter.
		rydone.setOnClickListener(new ApplySelectionClickListener(this, dialog));

		// The grid starts on the list passed in, which layerClick gives as emojiList1, in line
		// with dialogOpen being true.
		stickerAdapter.setItems(stickerList);
		// Each time the dialog opens, the selection starts empty, both in the adapter and in
		// stickerSelection, so picks from an earlier opening are not carried over.
		stickerSelection.clear();
		stickerAdapter.clearSelection();
		stickerListView.setOnItemClickListener(new ToggleSelectionItemClickListener(this));
		dialog.show();

		// Let the dialog fill the whole screen
		WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
		Window window1 = dialog.getWindow();
		wmlp.copyFrom(window1.getAttributes());
		wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
		wmlp.height = WindowManager.LayoutParams.FILL_PARENT;

		window1.setAttributes(wmlp);
	}

	/**
	 * Opens a full-screen text editor dialog with a keyboard button, font and color panels, an
	 * alignment toggle and a done button. Styling goes both to the visible EditText and to a
	 * detached TextView, txtEdit, and AddTextClickListener gets both when done is tapped.
	 * stickerList is only handed on to the two color listeners.
	 */
	void showFontDialog(final ArrayList<?> stickerList,
								ArrayList<FontItem> fontList) {
		final Dialog dialog = new Dialog(MainActivity.this);
		Window window = dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_font);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		// Created here but not placed in the dialog layout; it collects alignment and styling
		// alongside etxt.
		final TextView txtEdit = new TextView(this);

		// Widgets
		RelativeLayout rykeybord = (RelativeLayout) window.findViewById(R.id.rykeybord);
		RelativeLayout ryfontstyle = (RelativeLayout) window.findViewById(R.id.ryfontstyle);
		RelativeLayout ryfontcolor = (RelativeLayout) window.findViewById(R.id.ryfontcolor);
		RelativeLayout ryaligment = (RelativeLayout) window.findViewById(R.id.ryaligment);
		RelativeLayout done = (RelativeLayout) window.findViewById(R.id.rydone);
		final ImageView imgaligment = (ImageView) window.findViewById(R.id.imgaligment);

		final LinearLayout lycolorlist = (LinearLayout) window.findViewById(R.id.lycolorlist);
		final EditText etxt = (EditText) window.findViewById(R.id.txtFont);
		GridView gvcolorlist = (GridView) window.findViewById(R.id.gvcolorlist);
		// A new color adapter and font adapter are built for each opening and stored in fields, so
		// the listeners of the open dialog work on these ones.
		colorAdapter = new ColorAdapter(getApplicationContext());
		gvcolorlist.setAdapter(colorAdapter);

		final LinearLayout lyfontlist = (LinearLayout) window.findViewById(R.id.lyfontlist);
		GridView gvfontlist = (GridView) window.findViewById(R.id.gvfontlist);
		fontAdapter = new FontAdapter(getApplicationContext());
		gvfontlist.setAdapter(fontAdapter);

		// Focus is asked for at once, but the keyboard request is posted 200 ms later, so it runs
		// after dialog.show() below.
		etxt.requestFocus();
		etxt.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager keyboard = (InputMethodManager)
						getSystemService(Context.INPUT_METHOD_SERVICE);
				keyboard.showSoftInput(etxt, 0);
			}
		}, 200L);
		// Color and font taps change etxt and txtEdit together; the color listener also receives
		// stickerList.
		gvcolorlist.setOnItemClickListener(new ColorTextItemClickListener(this, etxt, stickerList, txtEdit));
		gvfontlist.setOnItemClickListener(new FontItemClickListener(this, etxt, txtEdit));

		// Tapping the text field closes both panels and empties the field, so text typed earlier
		// is lost on each tap.
		etxt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lycolorlist.setVisibility(View.GONE);
				lyfontlist.setVisibility(View.GONE);
				etxt.setText("");
			}
		});

		// The keyboard button closes both panels and forces the soft keyboard open with
		// SHOW_FORCED.
		rykeybord.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lycolorlist.setVisibility(View.GONE);
				lyfontlist.setVisibility(View.GONE);
				etxt.requestFocus();
				InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				mgr.showSoftInput(etxt, InputMethodManager.SHOW_FORCED);
			}
		});
		// Each panel listener gets both panels, so opening one can hide the other.
		ryfontcolor.setOnClickListener(new ColorPanelClickListener(this, lycolorlist, lyfontlist, stickerList));
		ryfontstyle.setOnClickListener(new FontPanelClickListener(this, lycolorlist, lyfontlist));
		ryaligment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Cycles through center, right and left alignment
				switch (pageIndex) {
					// pageIndex holds the step to leave, not the one shown: from 0 a tap sets
					// center and moves to 1, from 1 right and moves to 2, from 2 left and back to
					// 0.
					case 0:
						pageIndex = 1;
						imgaligment.setBackgroundResource(R.drawable.ic_align_1);
						etxt.setGravity(Gravity.CENTER);
						txtEdit.setGravity(Gravity.CENTER);
						break;
					case 1:
						pageIndex = 2;
						imgaligment
								.setBackgroundResource(R.drawable.ic_align_2);
						etxt.setGravity(Gravity.RIGHT);
						txtEdit.setGravity(Gravity.RIGHT);
						break;
					case 2:
						pageIndex = 0;
						imgaligment
								.setBackgroundResource(R.drawable.ic_align_3);
						etxt.setGravity(Gravity.LEFT);
						txtEdit.setGravity(Gravity.LEFT);
						break;
				}

			}
		});

		// The done listener gets the dialog as well as both text views.
		done.setOnClickListener(new AddTextClickListener(this, etxt, txtEdit, dialog));
		dialog.show();


		// Let the dialog fill the whole screen
		WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
		Window window1 = dialog.getWindow();
		wmlp.copyFrom(window1.getAttributes());
		wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
		wmlp.height = WindowManager.LayoutParams.FILL_PARENT;

		window1.setAttributes(wmlp);
	}

	/**
	 * Decodes an asset into a bitmap. If open fails, the stream stays null and
	 * BitmapFactory.decodeStream returns null, so callers get a null bitmap rather than an
	 * exception.
	 */
	private Bitmap loadAssetBitmap(String filename) {
		AssetManager am = getAssets();

		InputStream is = null;
		try {
			is = am.open(filename);
		} catch (IOException e) {
			e.printStackTrace();
		}

		Bitmap bitmap = BitmapFactory.decodeStream(is);
		// The stream is closed after decoding; a close failure is only printed.
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;

	}

	/**
	 * Works like loadImageAssets but builds PhotoItem entries with checked set to false; onCreate
	 * calls it for the emoji1 and emoji2 folders with matching slash-ended prefixes.
	 */
	private void loadEmojiAssets(String directoryName, String dirPrefix,
								 ArrayList<PhotoItem> emoji_list) {
		AssetManager mngr = getResources().getAssets();
		String[] fileList = new String[0];

		try {
			fileList = mngr.list(directoryName);
		} catch (IOException e4) {
			e4.printStackTrace();

		}

		java.util.Arrays.sort(fileList, new NaturalOrderComparator(this));

		if (fileList != null) {
			for (int i = 0; i < fileList.length; i++) {

				PhotoItem emojiItem = new PhotoItem();
				emojiItem.name = fileList[i];
				emojiItem.bitmap = loadAssetBitmap(dirPrefix + fileList[i]);
				emojiItem.checked = false;
				emoji_list.add(emojiItem);

			}
		}

	}

	/**
	 * Shows the interstitial only if it has finished loading; otherwise nothing happens and
	 * nothing is retried here. interstitialAd is set by initAds, so that must have run first.
	 */
	final void showInterstitialAd() {

		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}

	}

	/**
	 * Each call builds a new non-cancelable dialog and replaces the field, so hideProgress
	 * dismisses only the one shown most recently.
	 */
	final void showProgress() {
		mProgressDialog = new ProgressDialog(MainActivity.this);
		mProgressDialog.setMessage("Loading...");
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}

	final void hideProgress() {
		mProgressDialog.dismiss();
	}

	/**
	 * Sends a screen view to the analytics tracker, binds every view, and wires the background
	 * color list, the blur seek bar and the toolbar buttons, then loads the selected image.
	 */
	public void initViews() {
		imageLoader = ImageLoaderUtils.initImageLoader(getApplicationContext());
		application = (AnalyticApp) getApplication();
		mTracker = application.getTracker();
		mTracker.setScreenName("Photo Editor");
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());

		lay1 = (LinearLayout) findViewById(R.id.lay1);
		lay2 = (LinearLayout) findViewById(R.id.lay2);
		lay3 = (LinearLayout) findViewById(R.id.lay3);
		lay4 = (LinearLayout) findViewById(R.id.lay4);
		lay5 = (LinearLayout) findViewById(R.id.lay5);

		lyback1 = (LinearLayout) findViewById(R.id.lyback1);
		lyback2 = (LinearLayout) findViewById(R.id.lyback2);
		lyback3 = (LinearLayout) findViewById(R.id.lyback3);
		imagesave = (ImageView) findViewById(R.id.imagesave);
		frontImageview = (ImageView) findViewById(R.id.frontImageview);
		backImage = (ImageView) findViewById(R.id.backImageview);
		canvasSticker = (FrameLayout) findViewById(R.id.canvasSticker);
		blurView = findViewById(R.id.viewBlurseekbar);
		backgroundView = findViewById(R.id.viewBackgroud);
		viewColorList = findViewById(R.id.viewColorList);
		viewBackList = findViewById(R.id.viewBackList);
		blurseekbar = (AppCompatSeekBar) findViewById(R.id.blurseekbar);

		backgroundList = (HorizontalListView) findViewById(R.id.listbackgroud);
		backgroundAdapter = new BackColorAdapter(getContext());
		backgroundList.setAdapter(backgroundAdapter);
		backgroundList.setOnItemClickListener(new ColorItemClickListener(this));

		blurseekbar.setOnSeekBarChangeListener(new SeekBarListener(this));

		// lay1 and the three lyback buttons share one toolClick instance. It is a field
		// initializer, so it is already set when onCreate calls this method.
		lay1.setOnClickListener(toolClick);
		lay2.setOnClickListener(new OpenEffectClickListener(this));
		lay3.setOnClickListener(new EditButtonClickListener(this));
		lay4.setOnClickListener(new BlurButtonClickListener(this));
		lay5.setOnClickListener(new StickerButtonClickListener(this));

		lyback1.setOnClickListener(toolClick);
		lyback2.setOnClickListener(toolClick);
		lyback3.setOnClickListener(toolClick);

		imagesave.setOnClickListener(new HideControlsClickListener(this));

		// The same file URI goes to both image views and then to MainImageLoadListener.
		// currentImagePath keeps the path the screen was opened with.
		try {
			imagePath = ImageLoaderUtils.selectedImagePath;
			currentImagePath = imagePath;
			imageLoader.displayImage("file:///" + imagePath, frontImageview);
			imageLoader.displayImage("file:///" + imagePath, backImage);
			// Besides the two displays, the image is loaded a third time and handed to
			// MainImageLoadListener; any failure in these calls is only printed.
			imageLoader.loadImage("file:///" + imagePath, new MainImageLoadListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only the front image takes multi-touch gestures; the back image stays fixed behind it.
		frontImageview.setOnTouchListener(new MultiTouchListener());
	}

	/**
	 * Turns on the view's drawing cache and returns it; the result can be null, which
	 * doneClickListener checks for.
	 */
	@Override
	public Bitmap captureView(View view) {
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		return view.getDrawingCache();
	}

	private String imagePath;

	/**
	 * Builds the interstitial with the ad unit id from resources, starts loading it, and then sets
	 * InterstitialAdListener to handle its events.
	 */
	public void initAds() {

		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

		adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new InterstitialAdListener(this));

	}

	/**
	 * Fills myPaticularColor with 136 hex color strings, items0 to items135, all unselected; the
	 * list order is the order of the adds.
	 */
	public void initColors() {

		myPaticularColor = new ArrayList<BackColorItem>();

		BackColorItem items0 = new BackColorItem("#B71C1C", false);
		myPaticularColor.add(items0);

		BackColorItem items1 = new BackColorItem("#C62828", false);
		myPaticularColor.add(items1);
		BackColorItem items2 = new BackColorItem("#D32F2F", false);
		myPaticularColor.add(items2);
		BackColorItem items3 = new BackColorItem("#E53935", false);
		myPaticularColor.add(items3);
		BackColorItem items4 = new BackColorItem("#F44336", false);
		myPaticularColor.add(items4);
		BackColorItem items5 = new BackColorItem("#EF5350", false);
		myPaticularColor.add(items5);
		BackColorItem items6 = new BackColorItem("#E57373", false);
		myPaticularColor.add(items6);
		BackColorItem items7 = new BackColorItem("#EF9A9A", false);
		myPaticularColor.add(items7);

		BackColorItem items8 = new BackColorItem("#880E4F", false);
		myPaticularColor.add(items8);
		BackColorItem items9 = new BackColorItem("#AD1457", false);
		myPaticularColor.add(items9);
		BackColorItem items10 = new BackColorItem("#C2185B", false);
		myPaticularColor.add(items10);
		BackColorItem items11 = new BackColorItem("#D81B60", false);
		myPaticularColor.add(items11);
		BackColorItem items12 = new BackColorItem("#E91E63", false);
		myPaticularColor.add(items12);
		BackColorItem items13 = new BackColorItem("#EC407A", false);
		myPaticularColor.add(items13);
		BackColorItem items14 = new BackColorItem("#F06292", false);
		myPaticularColor.add(items14);
		BackColorItem items15 = new BackColorItem("#F48FB1", false);
		myPaticularColor.add(items15);

		BackColorItem items16 = new BackColorItem("#4A148C", false);
		myPaticularColor.add(items16);
		BackColorItem items17 = new BackColorItem("#6A1B9A", false);
		myPaticularColor.add(items17);
		BackColorItem items18 = new BackColorItem("#7B1FA2", false);
		myPaticularColor.add(items18);
		BackColorItem items19 = new BackColorItem("#8E24AA", false);
		myPaticularColor.add(items19);
		BackColorItem items20 = new BackColorItem("#9C27B0", false);
		myPaticularColor.add(items20);
		BackColorItem items21 = new BackColorItem("#AB47BC", false);
		myPaticularColor.add(items21);
		BackColorItem items22 = new BackColorItem("#BA68C8", false);
		myPaticularColor.add(items22);
		BackColorItem items23 = new BackColorItem("#CE93D8", false);
		myPaticularColor.add(items23);

		BackColorItem items24 = new BackColorItem("#311B92", false);
		myPaticularColor.add(items24);
		BackColorItem items25 = new BackColorItem("#4527A0", false);
		myPaticularColor.add(items25);
		BackColorItem items26 = new BackColorItem("#512DA8", false);
		myPaticularColor.add(items26);
		BackColorItem items27 = new BackColorItem("#5E35B1", false);
		myPaticularColor.add(items27);
		BackColorItem items28 = new BackColorItem("#673AB7", false);
		myPaticularColor.add(items28);
		BackColorItem items29 = new BackColorItem("#7E57C2", false);
		myPaticularColor.add(items29);
		BackColorItem items30 = new BackColorItem("#9575CD", false);
		myPaticularColor.add(items30);
		BackColorItem items31 = new BackColorItem("#B39DDB", false);
		myPaticularColor.add(items31);

		BackColorItem items32 = new BackColorItem("#1A237E", false);
		myPaticularColor.add(items32);
		BackColorItem items33 = new BackColorItem("#283593", false);
		myPaticularColor.add(items33);
		BackColorItem items34 = new BackColorItem("#303F9F", false);
		myPaticularColor.add(items34);
		BackColorItem items35 = new BackColorItem("#3949AB", false);
		myPaticularColor.add(items35);
		BackColorItem items36 = new BackColorItem("#3F51B5", false);
		myPaticularColor.add(items36);
		BackColorItem items37 = new BackColorItem("#5C6BC0", false);
		myPaticularColor.add(items37);
		BackColorItem items38 = new BackColorItem("#7986CB", false);
		myPaticularColor.add(items38);
		BackColorItem items39 = new BackColorItem("#9FA8DA", false);
		myPaticularColor.add(items39);

		BackColorItem items40 = new BackColorItem("#0D47A1", false);
		myPaticularColor.add(items40);
		BackColorItem items41 = new BackColorItem("#1565C0", false);
		myPaticularColor.add(items41);
		BackColorItem items42 = new BackColorItem("#1976D2", false);
		myPaticularColor.add(items42);
		BackColorItem items43 = new BackColorItem("#1E88E5", false);
		myPaticularColor.add(items43);
		BackColorItem items44 = new BackColorItem("#2196F3", false);
		myPaticularColor.add(items44);
		BackColorItem items45 = new BackColorItem("#42A5F5", false);
		myPaticularColor.add(items45);
		BackColorItem items46 = new BackColorItem("#64B5F6", false);
		myPaticularColor.add(items46);
		BackColorItem items47 = new BackColorItem("#90CAF9", false);
		myPaticularColor.add(items47);

		BackColorItem items48 = new BackColorItem("#01579B", false);
		myPaticularColor.add(items48);
		BackColorItem items49 = new BackColorItem("#0277BD", false);
		myPaticularColor.add(items49);
		BackColorItem items50 = new BackColorItem("#0288D1", false);
		myPaticularColor.add(items50);
		BackColorItem items51 = new BackColorItem("#039BE5", false);
		myPaticularColor.add(items51);
		BackColorItem items52 = new BackColorItem("#03A9F4", false);
		myPaticularColor.add(items52);
		BackColorItem items53 = new BackColorItem("#29B6F6", false);
		myPaticularColor.add(items53);
		BackColorItem items54 = new BackColorItem("#4FC3F7", false);
		myPaticularColor.add(items54);
		BackColorItem items55 = new BackColorItem("#81D4FA", false);
		myPaticularColor.add(items55);

		BackColorItem items56 = new BackColorItem("#006064", false);
		myPaticularColor.add(items56);
		BackColorItem items57 = new BackColorItem("#00838F", false);
		myPaticularColor.add(items57);
		BackColorItem items58 = new BackColorItem("#0097A7", false);
		myPaticularColor.add(items58);
		BackColorItem items59 = new BackColorItem("#00ACC1", false);
		myPaticularColor.add(items59);
		BackColorItem items60 = new BackColorItem("#00BCD4", false);
		myPaticularColor.add(items60);
		BackColorItem items61 = new BackColorItem("#26C6DA", false);
		myPaticularColor.add(items61);
		BackColorItem items62 = new BackColorItem("#4DD0E1", false);
		myPaticularColor.add(items62);
		BackColorItem items63 = new BackColorItem("#80DEEA", false);
		myPaticularColor.add(items63);

		BackColorItem items64 = new BackColorItem("#004D40", false);
		myPaticularColor.add(items64);
		BackColorItem items65 = new BackColorItem("#00695C", false);
		myPaticularColor.add(items65);
		BackColorItem items66 = new BackColorItem("#00796B", false);
		myPaticularColor.add(items66);
		BackColorItem items67 = new BackColorItem("#00897B", false);
		myPaticularColor.add(items67);
		BackColorItem items68 = new BackColorItem("#009688", false);
		myPaticularColor.add(items68);
		BackColorItem items69 = new BackColorItem("#26A69A", false);
		myPaticularColor.add(items69);
		BackColorItem items70 = new BackColorItem("#4DB6AC", false);
		myPaticularColor.add(items70);
		BackColorItem items71 = new BackColorItem("#80CBC4", false);
		myPaticularColor.add(items71);

		BackColorItem items72 = new BackColorItem("#1B5E20", false);
		myPaticularColor.add(items72);
		BackColorItem items73 = new BackColorItem("#2E7D32", false);
		myPaticularColor.add(items73);
		BackColorItem items74 = new BackColorItem("#388E3C", false);
		myPaticularColor.add(items74);
		BackColorItem items75 = new BackColorItem("#43A047", false);
		myPaticularColor.add(items75);
		BackColorItem items76 = new BackColorItem("#4CAF50", false);
		myPaticularColor.add(items76);
		BackColorItem items77 = new BackColorItem("#66BB6A", false);
		myPaticularColor.add(items77);
		BackColorItem items78 = new BackColorItem("#81C784", false);
		myPaticularColor.add(items78);
		BackColorItem items79 = new BackColorItem("#A5D6A7", false);
		myPaticularColor.add(items79);

		BackColorItem items80 = new BackColorItem("#33691E", false);
		myPaticularColor.add(items80);
		BackColorItem items81 = new BackColorItem("#558B2F", false);
		myPaticularColor.add(items81);
		BackColorItem items82 = new BackColorItem("#689F38", false);
		myPaticularColor.add(items82);
		BackColorItem items83 = new BackColorItem("#7CB342", false);
		myPaticularColor.add(items83);
		BackColorItem items84 = new BackColorItem("#8BC34A", false);
		myPaticularColor.add(items84);
		BackColorItem items85 = new BackColorItem("#9CCC65", false);
		myPaticularColor.add(items85);
		BackColorItem items86 = new BackColorItem("#AED581", false);
		myPaticularColor.add(items86);
		BackColorItem items87 = new BackColorItem("#C5E1A5", false);
		myPaticularColor.add(items87);

		BackColorItem items88 = new BackColorItem("#827717", false);
		myPaticularColor.add(items88);
		BackColorItem items89 = new BackColorItem("#9E9D24", false);
		myPaticularColor.add(items89);
		BackColorItem items90 = new BackColorItem("#AFB42B", false);
		myPaticularColor.add(items90);
		BackColorItem items91 = new BackColorItem("#C0CA33", false);
		myPaticularColor.add(items91);
		BackColorItem items92 = new BackColorItem("#CDDC39", false);
		myPaticularColor.add(items92);
		BackColorItem items93 = new BackColorItem("#D4E157", false);
		myPaticularColor.add(items93);
		BackColorItem items94 = new BackColorItem("#DCE775", false);
		myPaticularColor.add(items94);

		BackColorItem items95 = new BackColorItem("#E6EE9C", false);
		myPaticularColor.add(items95);
		BackColorItem items96 = new BackColorItem("#F57F17", false);
		myPaticularColor.add(items96);
		BackColorItem items97 = new BackColorItem("#F9A825", false);
		myPaticularColor.add(items97);
		BackColorItem items98 = new BackColorItem("#FBC02D", false);
		myPaticularColor.add(items98);
		BackColorItem items99 = new BackColorItem("#FDD835", false);
		myPaticularColor.add(items99);
		BackColorItem items100 = new BackColorItem("#FFEB3B", false);
		myPaticularColor.add(items100);
		BackColorItem items101 = new BackColorItem("#FFEE58", false);
		myPaticularColor.add(items101);
		BackColorItem items102 = new BackColorItem("#FFF176", false);
		myPaticularColor.add(items102);

		BackColorItem items103 = new BackColorItem("#FFF59D", false);
		myPaticularColor.add(items103);
		BackColorItem items104 = new BackColorItem("#FF6F00", false);
		myPaticularColor.add(items104);
		BackColorItem items105 = new BackColorItem("#FF8F00", false);
		myPaticularColor.add(items105);
		BackColorItem items106 = new BackColorItem("#FFA000", false);
		myPaticularColor.add(items106);
		BackColorItem items107 = new BackColorItem("#FFB300", false);
		myPaticularColor.add(items107);
		BackColorItem items108 = new BackColorItem("#FFC107", false);
		myPaticularColor.add(items108);
		BackColorItem items109 = new BackColorItem("#FFCA28", false);
		myPaticularColor.add(items109);
		BackColorItem items110 = new BackColorItem("#FFD54F", false);
		myPaticularColor.add(items110);

		BackColorItem items111 = new BackColorItem("#FFE082", false);
		myPaticularColor.add(items111);
		BackColorItem items112 = new BackColorItem("#E65100", false);
		myPaticularColor.add(items112);
		BackColorItem items113 = new BackColorItem("#EF6C00", false);
		myPaticularColor.add(items113);
		BackColorItem items114 = new BackColorItem("#F57C00", false);
		myPaticularColor.add(items114);
		BackColorItem items115 = new BackColorItem("#FB8C00", false);
		myPaticularColor.add(items115);
		BackColorItem items116 = new BackColorItem("#FF9800", false);
		myPaticularColor.add(items116);
		BackColorItem items117 = new BackColorItem("#FFA726", false);
		myPaticularColor.add(items117);
		BackColorItem items118 = new BackColorItem("#FFB74D", false);
		myPaticularColor.add(items118);

		BackColorItem items119 = new BackColorItem("#FFCC80", false);
		myPaticularColor.add(items119);
		BackColorItem items120 = new BackColorItem("#BF360C", false);
		myPaticularColor.add(items120);
		BackColorItem items121 = new BackColorItem("#D84315", false);
		myPaticularColor.add(items121);
		BackColorItem items122 = new BackColorItem("#E64A19", false);
		myPaticularColor.add(items122);
		BackColorItem items123 = new BackColorItem("#F4511E", false);
		myPaticularColor.add(items123);
		BackColorItem items124 = new BackColorItem("#FF5722", false);
		myPaticularColor.add(items124);
		BackColorItem items125 = new BackColorItem("#FF7043", false);
		myPaticularColor.add(items125);
		BackColorItem items126 = new BackColorItem("#FF8A65", false);
		myPaticularColor.add(items126);

		BackColorItem items127 = new BackColorItem("#FFAB91", false);
		myPaticularColor.add(items127);
		BackColorItem items128 = new BackColorItem("#3E2723", false);
		myPaticularColor.add(items128);
		BackColorItem items129 = new BackColorItem("#4E342E", false);
		myPaticularColor.add(items129);
		BackColorItem items130 = new BackColorItem("#5D4037", false);
		myPaticularColor.add(items130);
		BackColorItem items131 = new BackColorItem("#6D4C41", false);
		myPaticularColor.add(items131);
		BackColorItem items132 = new BackColorItem("#795548", false);
		myPaticularColor.add(items132);
		BackColorItem items133 = new BackColorItem("#8D6E63", false);
		myPaticularColor.add(items133);
		BackColorItem items134 = new BackColorItem("#A1887F", false);
		myPaticularColor.add(items134);

		BackColorItem items135 = new BackColorItem("#BCAAA4", false);
		myPaticularColor.add(items135);
	}

	/**
	 * Field listeners built at construction with this activity, before onCreate runs.
	 */
	AdapterView.OnItemClickListener patternItemClickListener = new PatternItemClickListener(this);

	View.OnClickListener toolClick = new ToolbarClickListener(this);

	/**
	 * Closes all four panels and starts EffectActivity for request code 102; onActivityResult
	 * shows the result on the front image.
	 */
	View.OnClickListener filterClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			viewColorList.setVisibility(View.GONE);
			blurView.setVisibility(View.GONE);
			backgroundView.setVisibility(View.GONE);
			viewBackList.setVisibility(View.GONE);
			Intent i = new Intent(MainActivity.this, EffectActivity.class);
			startActivityForResult(i, 102);
		}
	};

	/**
	 * Closes the other three panels and toggles the pattern list, so a second tap hides it again.
	 */
	View.OnClickListener styleClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			viewColorList.setVisibility(View.GONE);
			blurView.setVisibility(View.GONE);
			backgroundView.setVisibility(View.GONE);
			if (viewBackList.getVisibility() == View.VISIBLE) {
				viewBackList.setVisibility(View.GONE);
			} else {
				viewBackList.setVisibility(View.VISIBLE);
			}

		}
	};
	/**
	 * Opens the sticker dialog on the first emoji tab; showStickerDialog sets dialogOpen to true
	 * as well.
	 */
	View.OnClickListener layerClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dialogOpen = true;
			showStickerDialog(emojiList1);
		}
	};

	/**
	 * Closes the other three panels and toggles the blur seek bar panel.
	 */
	View.OnClickListener effectClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			viewColorList.setVisibility(View.GONE);
			viewBackList.setVisibility(View.GONE);
			backgroundView.setVisibility(View.GONE);
			if (blurView.getVisibility() == View.VISIBLE) {
				blurView.setVisibility(View.GONE);
			} else {
				blurView.setVisibility(View.VISIBLE);
			}

		}
	};

	int selectedIndex = 0;
	/**
	 * Built at construction with this activity, like the other listener fields.
	 */
	StickerSelectListener stickerSelectListener = new ControlVisibilityCallback(this);

	/**
	 * Each press closes one open panel, checked in a fixed order, and the activity only handles
	 * Back itself when none is open. With the pattern list and blur bar both visible, the first
	 * press hides the list, the second the blur bar, the third exits.
	 */
	@Override
	public void onBackPressed() {
		if (viewBackList.getVisibility() == View.VISIBLE) {
			viewBackList.setVisibility(View.GONE);
		} else if (viewColorList.getVisibility() == View.VISIBLE) {
			viewColorList.setVisibility(View.GONE);
		} else if (blurView.getVisibility() == View.VISIBLE) {
			blurView.setVisibility(View.GONE);
		} else if (backgroundView.getVisibility() == View.VISIBLE) {
			backgroundView.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 102 is the filter editor started from OpenEffectClickListener. On RESULT_OK, its output is
		// read from AppState.previewBitmap, not from the Intent.
		if (requestCode == 102) {

			// Result of the filter editor
			if (resultCode == Activity.RESULT_OK) {
				frontImageview.setImageBitmap(AppState.previewBitmap);
			}

		} else if (requestCode == 101) {
			try {
				imagePath = ImageLoaderUtils.selectedImagePath;
				imageLoader.displayImage("file:///" + imagePath, backImage);
				imageLoader.loadImage("file:///" + imagePath, new PreviewImageLoadListener(this));
				reloadPending = true;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Order matters: initViews binds the views and adapters first, then the colors, fonts and two
	 * emoji sets load from assets, and initAds runs last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);


		initViews();
		initColors();
		loadFontList("fonts");
		loadEmojiAssets("emoji1", "emoji1/", emojiList1);
		loadEmojiAssets("emoji2", "emoji2/", emojiList2);

		initAds();
	}

	/**
	 * Recycles the three shared AppState bitmaps, each only if set and not yet recycled, so a
	 * repeated call does no harm; then it frees the bitmaps of both image views before
	 * super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		if (AppState.previewBitmap != null && !AppState.previewBitmap.isRecycled()) {
			AppState.previewBitmap.recycle();
		}

		if (AppState.editedBitmap != null && !AppState.editedBitmap.isRecycled()) {
			AppState.editedBitmap.recycle();
		}

		if(AppState.overlayBitmap != null && !AppState.overlayBitmap.isRecycled()){
			AppState.overlayBitmap.recycle();
		}

		ImageLoaderUtils.recycleImageViewBitmap(backImage);
		ImageLoaderUtils.recycleImageViewBitmap(frontImageview);

		// Both calls only ask the runtime to collect garbage after the recycling above; neither
		// forces it.
		System.gc();
		Runtime.getRuntime().gc();
		super.onDestroy();
	}

	/**
	 * Analytics start and stop reports are wrapped so that a failure there is printed and never
	 * stops the activity lifecycle call that follows.
	 */
	@Override
	protected void onStart() {
		try {
			GoogleAnalytics.getInstance(this).reportActivityStart(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		try {
			GoogleAnalytics.getInstance(this).reportActivityStop(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}
}
