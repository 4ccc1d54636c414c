/*
 * Shows a full-screen preview of one video item opened from Flutter through startVideoActivity.
 * That method packs the call's arguments into a VideoBean extra and parks the MethodChannel.Result
 * in MediaUtil.result. onCreate reads the bean, initFakeViews loads a thumbnail into an overlay
 * PhotoView, and initData wraps the bean in a one-item list for a ViewPager backed by SipNotifier.
 * After the pager's first layout, the current PreviewLayout's on-screen rect is measured into
 * shared fields (screenX/Y, layoutWidth/Height, scale and translate values). animateEnter,
 * performExitAnimation and animateExit read these to grow the view out of the bean's source rect
 * and shrink it back. EventBus events, the close button and the back key choose between an exit
 * animation, a confirmation dialog, and a reply to the Flutter result followed by finish.
 */
package com.jd.jdfocus.libvideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.google.gson.Gson;
import com.jd.jdfocus.EventBus.EventObj;
import com.quanorio.csa.base.ServerHost;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.core.event.EventBus2;
import app.log.Logger;
import app.log.StorageUtils;
import app.utils.DateUtil;
import app.utils.MediaUtil;
import app.base.core.media.PointEvaluator;
import app.base.core.media.SipNotifier;
import app.image.glide.ImageLoader;
import app.base.core.ui.image.listener.LoadCallback;
import app.base.core.ui.util.display.ScreenUtil;
import app.main.common.util.StatusBarUtil;
import app.main.common.util.ToastUtil;

import uk.co.senab.photoview.PhotoView;

/**
 * Serves as the pager's page listener, the PreviewLayout exit listener and the click handler for
 * the bottom-bar buttons. All three roles read and write the same geometry fields declared below.
 */
public class ActivityImagePreview extends MainBaseActivity implements ViewPager.OnPageChangeListener, PreviewLayout.OnPhotoViewExitListener, View.OnClickListener {

    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    /**
     * The single item being previewed. It is set once in onCreate from the "Video" extra and read
     * by most handlers, so it must be non-null before initView runs.
     */
    public VideoBean video;
    public String pendingPath;
    public String pendingText;
    public ViewPager pager;
    public int currentPage = 0;
    /**
     * One-element list holding video, built in initData. showConfirm reads the expire value of its
     * first element.
     */
    public ArrayList<Object> items;
    /**
     * Pager adapter. It stays null until initPager runs, which is why handlers check it before
     * use.
     */
    public SipNotifier previewAdapter;
    // 绘制进出动画需要的参数
    public int sourceX; // 来源的X
    public int sourceY; // 来源的Y
    public int screenX; // 当前屏幕中的X
    public int screenY; // 当前屏幕中的Y
    /**
     * Size of the source rect, copied from video.width and video.height only when video.enter is
     * set. Otherwise both stay 0, and every scale derived from them is 0.
     */
    public int sourceWidth;
    public int sourceHeight;
    /**
     * Measured size of the current PreviewLayout, or the screen size when no page view exists yet.
     * Written by the global layout listener and again by performExitAnimation.
     */
    public int layoutWidth;
    public int layoutHeight;
    /**
     * Offset from the layout's center to the source center, recomputed before each animation.
     * Example: centerX 300, screenX 0 and layoutWidth 1080 give 300 - (0 + 540) = -240.
     */
    public int translateX;
    public int translateY;
    /**
     * Screen center of the source rect, copied from the bean. Exit animations move the view's
     * position toward the offset derived from it.
     */
    public int centerX;
    public int centerY;
    /**
     * Per-axis ratio of source size to layout size, e.g. 270 / 1080 = 0.25.
     */
    public float scaleXValue;
    public float scaleYValue;
    public View menuButton;
    public TextView originButton;
    public TextView originSizeText;
    public View progressView;
    public View closeButton;
    public View cancelButton;
    public View downloadLeftButton;
    public View bottomOpView;
    /**
     * Overlay PhotoView (fake_page) that shows the thumbnail during the enter animation. It is
     * separate from the view found inside a pager page when exiting.
     */
    public PhotoView photoView;
    public FrameLayout fakeLayout;
    public ImageView fakeImageView;
    /**
     * Gate checked by the background thread started in initPager: animateEnter is posted only once
     * this is true. The thumbnail load callbacks in initFakeViews set it to true on both success
     * and failure.
     */
    public boolean ready = true;
    /**
     * Set to true in onCreate before initView. The menu button therefore starts hidden, and the
     * visibility listener and onPageSelected only show it when this is false.
     */
    public boolean menuHidden;
    public AudioManager audioManager;
    public long startTime;
    public static final String TAG = ActivityImagePreview.class.getSimpleName();

    @Override
    public void onCreate( Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );
        setHideNetWorkByIn( true );
        setLayout( R.layout.opim_activity_image_preview );
        // From Lollipop on, the window lays out under a status bar it paints itself, with sticky
        // immersive mode. KitKat only gets the translucent status flag.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ){
            Window window = getWindow();
            window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );
            window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
            window.setStatusBarColor( 0x01000000 );
        }else if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ){
            Window window = getWindow();
            window.addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );// 透明状态栏
        }
        // Kept for onKeyDown, which routes the volume keys to the music stream.
        audioManager = (AudioManager)getSystemService( Context.AUDIO_SERVICE );
        Intent intent = getIntent();
        menuHidden = true;
        // The "Video" extra is put there by startVideoActivity. Without it, getExtras() or the
        // cast fails and the screen cannot open.
        video = (VideoBean)intent.getExtras().getSerializable( "Video" );
        // Clearing FLAG_SECURE allows this window to be captured in screenshots.
        getWindow().clearFlags( WindowManager.LayoutParams.FLAG_SECURE );
        // Source geometry is copied only when video.enter is set; otherwise the fields keep their
        // default 0.
        if( video.enter ){
            sourceX = video.x;
            sourceY = video.y;
            sourceWidth = video.width;
            sourceHeight = video.height;
            centerX = video.centerX;
            centerY = video.centerY;
        }
        // initView must come first. It calls initFakeViews, which needs video, and it looks up
        // progressView, originSizeText and downloadLeftButton, which initPager (reached through
        // initData) hides at its end.
        initView();
        initData();
    }

    @Override
    public void onStart(){
        super.onStart();
        // The subscription lasts from here until onDestroy, so OnMainEvent can still fire while
        // the screen is stopped.
        EventBus2.getInstance().register( this );
        // 注册 EventBus 返回
    }

    @Override
    public void onResume(){
        Logger.debug( TAG, "onResume" );
        super.onResume();

    }

    @Override
    public void onPause(){
        Logger.debug( TAG, "onPause" );
        if( previewAdapter != null ){
            // Stops playback when the screen leaves the foreground; onResume does not restart it.
            previewAdapter.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop(){
        super.onStop();

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        clearPagerChildren();
        // 注销 EventBus 返回
        EventBus2.getInstance().unregister( this );
    }

    /**
     * EventBus 事件响应.
     */
    @Subscribe( threadMode = ThreadMode.MAIN )
    public void OnMainEvent( EventObj event ){

        // Events arrive on the main thread, so each case may touch views directly. Every case ends
        // in break or return, so none falls through.
        switch( event.n_message ){
            // Code 8192: for an item with a nonzero expire, this shows the cancel-or-exit dialog
            // and pauses playback; otherwise the event is ignored.
            case 8192: {
                if( video.expire != 0 ){
                    showConfirm( true );
                    if( previewAdapter != null ){
                        previewAdapter.pause();
                    }
                }
            }
            break;

            // Code 20480 acts only while the current page's video is playing. It pauses playback
            // and shows the single-button dialog titled with MediaUtil.playPath. The null check
            // comes first because isVideoPlaying dereferences previewAdapter.
            case 20480: {
                if( previewAdapter == null ){
                    return;
                }
                if( isVideoPlaying() ){
                    if( previewAdapter != null ){
                        previewAdapter.pause();
                    }
                    showConfirm( false );
                }
            }
            break;

            // The reply goes to the Flutter call that opened this screen, and then the screen
            // closes. A MethodChannel.Result accepts only one reply, so whichever of this case and
            // 16384 comes first answers and the stored result is dropped.
            case 4096: {
                // The map carries the event's expire and status values back to the Dart side as
                // the call's result.
                Map<String, Object> result = new HashMap<>();
                result.put( "expire", event.expire );
                result.put( "status", event.status );
                String resultJson = new Gson().toJson( result );
                if( MediaUtil.result != null ){
                    MediaUtil.result.success( result );
                    MediaUtil.result = null;
                }
                finish();
            }
            break;

            // Code 16384 replies with only the expire value and, unlike 4096, leaves the screen
            // open.
            case 16384: {
                Map<String, Object> result = new HashMap<>();
                result.put( "expire", event.expire );
                if( MediaUtil.result != null ){
                    MediaUtil.result.success( result );
                    MediaUtil.result = null;
                }
            }
            break;

            // Code 12288 shows or hides the three overlay views together according to
            // event.isSHow, leaving the pager untouched.
            case 12288: {
                if( event.isSHow ){
                    photoView.setVisibility( View.VISIBLE );
                    fakeLayout.setVisibility( View.VISIBLE );
                    fakeImageView.setVisibility( View.VISIBLE );
                }else{
                    photoView.setVisibility( View.GONE );
                    fakeLayout.setVisibility( View.GONE );
                    fakeImageView.setVisibility( View.GONE );
                }
            }
            break;

        }
    }

    @Override
    public void finish(){
        // Passing 0, 0 turns off the system close transition, so only this class's own animations
        // are seen.
        super.finish();
        overridePendingTransition( 0, 0 );
    }

    /**
     * 获取状态栏高度.
     *
     * @return：状态栏高度.
     */
    private int getStatusBarHeight(){
        // Looks up the platform's status_bar_height dimension by name. A resource id of 0 means it
        // was not found, and 0 is returned.
        int result = 0;
        int resourceId = getResources().getIdentifier( "status_bar_height", "dimen", "android" );
        if( resourceId > 0 ){
            result = getResources().getDimensionPixelSize( resourceId );
        }
        return result;
    }

    /**
     * Picks the largest unit that fits using integer division, then formats with two decimals.
     * Example: 1536 gives 1536 / 1048576 = 0 and 1536 / 1024 = 1, so "1.50 KB". 500 falls through
     * to "500 B" with no decimals. Units step by 1024.
     */
    public String getSize( long size ){// 传递进来的size为B
        String resultSize = "";
        DecimalFormat df = new DecimalFormat( "0.00" );
        if( size / 1073741824 >= 1 )
            resultSize = df.format( (float)size / 1073741824 ) + " GB";
        else if( size / 1048576 >= 1 )
            resultSize = df.format( (float)size / 1048576 ) + " MB";
        else if( size / 1024 >= 1 )
            resultSize = df.format( (float)size / 1024 ) + " KB";
        else
            resultSize = size + " B";
        return resultSize;
    }

    public void initView(){

        // Runs before the rest because it wires the overlay views and starts the thumbnail load
        // that sets ready.
        initFakeViews();
        bottomOpView = findViewById( R.id.preview_op_bottom );
        menuButton = findViewById( R.id.activity_image_preview_menu_button );
        menuButton.setOnClickListener( this );
        // menuHidden is already true here (set in onCreate), so the menu button starts gone.
        if( menuHidden ){
            menuButton.setVisibility( View.GONE );
        }
        originButton = (TextView)findViewById( R.id.activity_image_preview_origin_button );
        originSizeText = (TextView)findViewById( R.id.activity_image_preview_origin_size );
        progressView = findViewById( R.id.progress_fl );
        // Clicks on these views all go to onClick, which tells them apart by view id.
        progressView.setOnClickListener( this );
        closeButton = findViewById( R.id.activity_image_preview_close );
        closeButton.setOnClickListener( this );
        downloadLeftButton = findViewById( R.id.download_left_img );
        downloadLeftButton.setOnClickListener( this );
        cancelButton = findViewById( R.id.download_cancel );
        cancelButton.setOnClickListener( this );
    }

    /**
     * 初始化pager.
     */
    private void initPager(){
        // Expects items, currentPage and the source fields to be set already; initData calls this
        // right after filling items.
        pager = (ViewPager)findViewById( R.id.image_viewpager );
        // The adapter receives the same items list and the source rect, and is told the starting
        // position before being attached.
        previewAdapter = new SipNotifier( ActivityImagePreview.this, items, sourceX,sourceY,
                sourceWidth, sourceHeight );
        previewAdapter.setCurrentPosition( currentPage );
        previewAdapter.setOnExitListener( new SipNotifier.ExitListener(){
            @Override
            public void onExit(){
            }
        } );
        // Keeps the activity's bottom bar and close button in step with the adapter's show and
        // hide callbacks. The menu button is re-shown only when menuHidden is false.
        previewAdapter.setVisibilityListener( new SipNotifier.VisibilityListener(){
            @Override
            public void onShow(){
                bottomOpView.setVisibility( View.VISIBLE );
                if( !menuHidden ){
                    menuButton.setVisibility( View.VISIBLE );
                }
                closeButton.setVisibility( View.VISIBLE );
            }

            @Override
            public void onHide(){
                bottomOpView.setVisibility( View.GONE );
                menuButton.setVisibility( View.GONE );
                closeButton.setVisibility( View.GONE );
            }
        } );
        pager.setAdapter( previewAdapter );
        pager.setCurrentItem( currentPage );
        pager.addOnPageChangeListener( this );
        // Runs once, after the first layout pass, when the current page has a real size and screen
        // position. The enter animation needs these to start from the source rect.
        pager.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout(){
                Logger.error( TAG, ">>> onGlobalChanged" );
                // removeOnGlobalLayoutListener exists from API 16; older releases use the
                // deprecated name. Removing the listener first keeps later layouts from
                // re-measuring and starting the enter animation again.
                if( Build.VERSION.SDK_INT > 15 ){
                    pager.getViewTreeObserver().removeOnGlobalLayoutListener( this );
                }else{
                    pager.getViewTreeObserver().removeGlobalOnLayoutListener( this );
                }
                if(previewAdapter == null){
                    return;
                }
                // If the adapter has not created the current page yet, the else branch falls back
                // to the full screen at origin 0,0, with the same scale and offset formulas.
                View view = previewAdapter.getCurrentView();
                if( view != null ){
                    PreviewLayout child = (PreviewLayout)view.findViewById( R.id.layout_image_preview_layout );
                    int[] location = new int[2];
                    child.getLocationOnScreen( location );

                    screenX = location[0];
                    screenY = location[1];

                    layoutWidth = child.getWidth();
                    layoutHeight = child.getHeight();

                    // Example: a 270x480 source on a 1080x1920 layout gives 0.25 on both axes.
                    scaleXValue = sourceWidth / (float)layoutWidth;
                    scaleYValue = sourceHeight / (float)layoutHeight;

                    translateX = centerX - (screenX+layoutWidth/2);
                    translateY = centerY - (screenY+layoutHeight/2);
                }else{
                    screenX = 0;
                    screenY = 0;
                    layoutWidth = ScreenUtil.getScreenWidth( getApplicationContext() );
                    layoutHeight = ScreenUtil.getScreenHeight( getApplicationContext() );
                    scaleXValue = sourceWidth / (float)layoutWidth;
                    scaleYValue = sourceHeight / (float)layoutHeight;
                    translateX = centerX - (screenX+layoutWidth/2);
                    translateY = centerY - (screenY+layoutHeight/2);
                }
                // A plain thread polls ready every 50 ms so the UI thread is not blocked while the
                // thumbnail loads. animateEnter is then posted back to the UI thread because it
                // touches views.
                new Thread( new Runnable(){
                    @Override
                    public void run(){
                        while( !ready ){
                            try{
                                Thread.sleep( 50 );
                            }catch( InterruptedException e ){
                                e.printStackTrace();
                            }
                        }
                        ActivityImagePreview.this.runOnUiThread( new Runnable(){
                            @Override
                            public void run(){
                                animateEnter();
                            }
                        } );
                    }
                } ).start();
            }
        } );
        // The download and size widgets start hidden; onPageSelected hides them again on every
        // page change.
        progressView.setVisibility( View.GONE );
        originSizeText.setVisibility( View.GONE );
        downloadLeftButton.setVisibility( View.GONE );
    }

    /**
     * 遍历pager所有的child.
     */
    private void clearPagerChildren(){
        int childCount = pager.getChildCount();
        for( int i = 0; i < childCount; i++ ){
            View child = pager.getChildAt( i );
        }
    }

    /**
     * 执行退出动画.
     *
     * @param callFinish
     *            是否缩放移动回来源位置
     * @param nowW
     *            当前宽度
     * @param nowH
     *            当前高度
     */
    public void performExitAnimation( final boolean callFinish, final int nowW, final int nowH ){
        // With no adapter there is no page to animate, so the normal back handling runs instead.
        if( previewAdapter == null ){
            onBackPressed();
            return;
        }
        // Re-measures the current page's PreviewLayout before each exit. The animation style then
        // depends on what that page shows.
        final View currentView = previewAdapter.getCurrentView();
        final PreviewLayout child = (PreviewLayout)currentView.findViewById( R.id.layout_image_preview_layout );
        int[] location = new int[2];
        child.getLocationOnScreen( location );

        screenX = location[0];
        screenY = location[1];

        layoutWidth = child.getWidth();
        layoutHeight = child.getHeight();

        // Width-to-height ratio of the source rect, compared below with the bitmap's own ratio.
        float sourceScale = sourceWidth / (float)sourceHeight;

        float scaleSize;
        View foundView = null;
        int childCount = child.getChildCount();
        // With several children, they are scanned from last to first and the first visible one is
        // animated. A single child is used whatever its visibility.
        if( childCount > 1 ){
            for( int i = childCount - 1; i >= 0; i-- ){
                View v = child.getChildAt( i );
                if( v.getVisibility() == View.VISIBLE ){
                    foundView = v;
                    break;
                }
            }
        }else{
            foundView = child.getChildAt( 0 );
        }
        final View photoView = foundView;
        // Three cases follow: a PhotoView holding a bitmap goes through the ratio test; a
        // PhotoView with any other drawable gets the uniform AnimatorSet; any other view is scaled
        // using nowW and nowH.
        if( photoView instanceof PhotoView ){
            if( ((PhotoView)photoView).getDrawable() instanceof BitmapDrawable ){
                BitmapDrawable drawable = (BitmapDrawable)((PhotoView)photoView).getDrawable();
                Bitmap bitmap = drawable.getBitmap();
                // Ratios within 10% count as matching. Example: a 200x100 source (2.0) against a
                // 2000x1000 bitmap gives 2.0 / 2.0 - 1 = 0, so this branch runs. Against 1920x1080
                // (1.78) the difference is 0.125, so the else branch runs.
                if( Math.abs( (sourceScale / (bitmap.getWidth() / (float)bitmap.getHeight())) - 1 ) < 0.1 ){
                    // With callFinish, the view shrinks to the larger of the two size ratios and
                    // moves to the source center. Without it, the view shrinks to nothing and its
                    // position animates to 0,0.
                    if( callFinish ){
                        float scaleW = sourceWidth / (float)layoutWidth;
                        float scaleH = sourceHeight / (float)layoutHeight;
                        // Taking the larger ratio keeps the uniformly scaled view at least as
                        // large as the source rect on both axes. Example: ratios 0.25 and 0.3 give
                        // 0.3.
                        scaleSize = scaleW > scaleH ? scaleW : scaleH;
                        translateX = centerX - (screenX+layoutWidth/2);
                        translateY = centerY - (screenY+layoutHeight/2);
                    }else{
                        scaleSize = 0;
                        translateX = 0;
                        translateY = 0;
                    }
                    ValueAnimator animator = ValueAnimator.ofFloat( 1.0f, scaleSize );
                    animator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                        @Override
                        public void onAnimationUpdate( ValueAnimator animator ){
                            photoView.setScaleX( (Float)animator.getAnimatedValue() );
                            photoView.setScaleY( (Float)animator.getAnimatedValue() );
                        }
                    } );

                    // Position runs from 0,0 to the translate offset through PointEvaluator.
                    // Scale, position and alpha play together for 200 ms.
                    Point curvePointF0 = new Point( 0, 0 );
                    Point curvePointF1 = new Point( translateX, translateY );

                    ValueAnimator animator1 = ValueAnimator.ofObject( new PointEvaluator(), curvePointF0, curvePointF1 );
                    animator1.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                        @Override
                        public void onAnimationUpdate( ValueAnimator animation ){
                            Point pointF = (Point)animation.getAnimatedValue();
                            photoView.setX( pointF.getX() );
                            photoView.setY( pointF.getY() );
                        }
                    } );

                    // Fades the PreviewLayout background alpha from 255 to 0 while the view moves.
                    ValueAnimator animator2 = ValueAnimator.ofInt( 255, 0 );
                    animator2.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                        @Override
                        public void onAnimationUpdate( ValueAnimator animation ){
                            child.setBackgroundAlpha( (int)animation.getAnimatedValue() );
                        }
                    } );
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether( animator, animator1, animator2 );
                    // The screen is closed only in the end listener, so the back press waits for
                    // the animation to complete. Any exception it throws is swallowed.
                    set.addListener( new android.animation.AnimatorListenerAdapter(){
                        @Override
                        public void onAnimationEnd( Animator animation ){
                            super.onAnimationEnd( animation );
                            try{
                                ActivityImagePreview.super.onBackPressed();
                            }catch( Exception e ){

                            }
                        }
                    } );
                    set.setDuration( 200 );
                    set.start();
                }else{
                    // Aspect ratios differ. The view is set straight to the per-axis source
                    // ratios, which can be non-uniform, and only its position is animated. FIT_XY
                    // is applied when the Y animation starts, so the bitmap stretches to the
                    // source shape.
                    if( callFinish ){
                        scaleXValue = sourceWidth / (float)layoutWidth;
                        scaleYValue = sourceHeight / (float)layoutHeight;
                        translateX = centerX - (screenX+layoutWidth/2);
                        translateY = centerY - (screenY+layoutHeight/2);
                        photoView.setScaleX( scaleXValue );
                        photoView.setScaleY( scaleYValue );
                        ValueAnimator XAnimator = ValueAnimator.ofFloat( photoView.getX(), translateX );
                        XAnimator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                            @Override
                            public void onAnimationUpdate( ValueAnimator animation ){
                                photoView.setX( (float)animation.getAnimatedValue() );
                            }
                        } );
                        XAnimator.setDuration( 200 );
                        XAnimator.start();

                        ValueAnimator YAnimator = ValueAnimator.ofFloat( photoView.getY(), translateY );
                        YAnimator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                            @Override
                            public void onAnimationUpdate( ValueAnimator animation ){
                                photoView.setY( (float)animation.getAnimatedValue() );
                            }
                        } );
                        YAnimator.setDuration( 200 );
                        YAnimator.start();

                        // The end of the Y animation is what closes the screen. X and alpha share
                        // the same 200 ms duration.
                        YAnimator.addListener( new Animator.AnimatorListener(){
                            @Override
                            public void onAnimationStart( Animator animation ){
                                ((PhotoView)photoView).setScaleType( ImageView.ScaleType.FIT_XY );
                                ((Integer)currentView.getTag()).intValue();
                            }

                            @Override
                            public void onAnimationEnd( Animator animation ){
                                try{
                                    ActivityImagePreview.super.onBackPressed();
                                }catch( Exception e ){
                                }
                            }

                            @Override
                            public void onAnimationCancel( Animator animation ){
                            }

                            @Override
                            public void onAnimationRepeat( Animator animation ){
                            }
                        } );
                        YAnimator.setDuration( 200 );
                        YAnimator.start();
                        ValueAnimator alphaAnimator = ValueAnimator.ofInt( 255, 0 );
                        alphaAnimator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                            @Override
                            public void onAnimationUpdate( ValueAnimator animation ){
                                child.setBackgroundAlpha( (int)animation.getAnimatedValue() );
                            }
                        } );
                        alphaAnimator.setDuration( 200 );
                        alphaAnimator.start();
                    }else{
                        // Without callFinish, the background is cleared at once and the view
                        // shrinks to zero scale before the screen closes.
                        child.setBackgroundAlpha( 0 );
                        ValueAnimator leaveAnimator = ValueAnimator.ofFloat( 1.0f, 0 );
                        leaveAnimator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                            @Override
                            public void onAnimationUpdate( ValueAnimator animation ){
                                photoView.setScaleX( (Float)animation.getAnimatedValue() );
                                photoView.setScaleY( (Float)animation.getAnimatedValue() );
                            }
                        } );
                        leaveAnimator.setDuration( 200 );
                        leaveAnimator.start();
                        leaveAnimator.addListener( new AnimatorListenerAdapter(){
                            @Override
                            public void onAnimationEnd( Animator animation ){
                                super.onAnimationStart( animation );
                                try{
                                    ActivityImagePreview.super.onBackPressed();
                                }catch( Exception e ){
                                }
                            }
                        } );
                        leaveAnimator.setDuration( 200 );
                        leaveAnimator.start();
                    }
                }
            }else{
                // A PhotoView whose drawable is not a BitmapDrawable gets the same uniform
                // shrink-and-move as the matching-ratio case.
                if( callFinish ){
                    float scaleW = sourceWidth / (float)layoutWidth;
                    float scaleH = sourceHeight / (float)layoutHeight;
                    scaleSize = scaleW > scaleH ? scaleW : scaleH;
                    translateX = centerX - (screenX+layoutWidth/2);
                    translateY = centerY - (screenY+layoutHeight/2);
                }else{
                    scaleSize = 0;
                    translateX = 0;
                    translateY = 0;
                }
                ValueAnimator animator = ValueAnimator.ofFloat( 1.0f, scaleSize );
                animator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                    @Override
                    public void onAnimationUpdate( ValueAnimator animator ){
                        photoView.setScaleX( (Float)animator.getAnimatedValue() );
                        photoView.setScaleY( (Float)animator.getAnimatedValue() );
                    }
                } );

                Point curvePointF0 = new Point( 0, 0 );
                Point curvePointF1 = new Point( translateX, translateY );

                ValueAnimator animator1 = ValueAnimator.ofObject( new PointEvaluator(), curvePointF0, curvePointF1 );
                animator1.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                    @Override
                    public void onAnimationUpdate( ValueAnimator animation ){
                        Point pointF = (Point)animation.getAnimatedValue();
                        photoView.setX( pointF.getX() );
                        photoView.setY( pointF.getY() );
                    }
                } );

                ValueAnimator animator2 = ValueAnimator.ofInt( 255, 0 );
                animator2.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                    @Override
                    public void onAnimationUpdate( ValueAnimator animation ){
                        child.setBackgroundAlpha( (int)animation.getAnimatedValue() );
                    }
                } );
                AnimatorSet set = new AnimatorSet();
                set.playTogether( animator, animator1, animator2 );
                set.addListener( new android.animation.AnimatorListenerAdapter(){
                    @Override
                    public void onAnimationEnd( Animator animation ){
                        super.onAnimationEnd( animation );
                        try{
                            ActivityImagePreview.super.onBackPressed();
                        }catch( Exception e ){

                        }
                    }
                } );
                set.setDuration( 200 );
                set.start();
            }
        }else{
            // Non-PhotoView page: the target scale compares nowW and nowH against the layout.
            // Example: nowW 200 and nowH 300 on a 1080x1920 layout use the height, giving 300 /
            // 1920 = 0.156. onClick and onKeyDown pass the source size here.
            if( callFinish ){

                scaleSize = nowW > nowH ? nowW / (float)layoutWidth : nowH / (float)layoutHeight;
                translateX = centerX - (screenX+layoutWidth/2);
                translateY = centerY - (screenY+layoutHeight/2);
            }else{
                scaleSize = 0;
                translateX = 0;
                translateY = 0;
            }
            ValueAnimator animator = ValueAnimator.ofFloat( 1.0f, scaleSize );
            animator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate( ValueAnimator animator ){
                    photoView.setScaleX( (Float)animator.getAnimatedValue() );
                    photoView.setScaleY( (Float)animator.getAnimatedValue() );
                }
            } );

            Point curvePointF0 = new Point( 0, 0 );
            Point curvePointF1 = new Point( translateX, translateY );

            ValueAnimator animator1 = ValueAnimator.ofObject( new PointEvaluator(), curvePointF0, curvePointF1 );
            animator1.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate( ValueAnimator animation ){
                    Point pointF = (Point)animation.getAnimatedValue();
                    photoView.setX( pointF.getX() );
                    photoView.setY( pointF.getY() );
                }
            } );

            ValueAnimator animator2 = ValueAnimator.ofInt( 255, 0 );
            animator2.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate( ValueAnimator animation ){
                    child.setBackgroundAlpha( (int)animation.getAnimatedValue() );
                }
            } );
            AnimatorSet set = new AnimatorSet();
            set.playTogether( animator, animator1, animator2 );
            set.addListener( new android.animation.AnimatorListenerAdapter(){
                @Override
                public void onAnimationEnd( Animator animation ){
                    super.onAnimationEnd( animation );
                    try{
                        ActivityImagePreview.super.onBackPressed();
                    }catch( Exception e ){

                    }
                }
            } );
            set.setDuration( 200 );
            set.start();
        }
    }

    @Override
    public void onClick( View v ){
        int id = v.getId();
        // The menu button finishes immediately, with no exit animation.
        if( id == R.id.activity_image_preview_menu_button ){
            finish();
        }else if( id == R.id.progress_fl ){

        }else if( id == R.id.download_cancel ){
        }else if( id == R.id.download_left_img ){
        }else if( id == R.id.activity_image_preview_close ){
            // Close follows the same rule as the back key. Items with a nonzero expire get the
            // confirmation dialog and paused playback instead of an exit.
            if( previewAdapter == null ){
                return;
            }
            if( video.expire != 0 ){
                showConfirm( true );
                if( previewAdapter != null ){
                    previewAdapter.pause();
                }
            }else{
                // performExitAnimation only starts a 200 ms animation and returns. The back press
                // in its end listener closes the screen once that animation ends.
                performExitAnimation( true, sourceWidth, sourceHeight );
            }
        }
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ){
        // Volume keys are consumed here and applied to the music stream, showing the system volume
        // UI and playing a feedback sound.
        if( keyCode == KeyEvent.KEYCODE_VOLUME_UP ){
            audioManager.adjustStreamVolume( AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND );
            return true;
        }
        if( keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ){
            audioManager.adjustStreamVolume( AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND );
            return true;
        }
        // MediaUtil.interceptKey gets the next chance to consume the key. A key it consumes never
        // reaches the back handling below.
        if( MediaUtil.interceptKey( this ) ){
            return true;
        }
        // Back is consumed whenever the adapter exists. The screen then closes only through the
        // exit animation's end listener or a dialog button.
        if( keyCode == KeyEvent.KEYCODE_BACK ){
            if( previewAdapter == null ){
                return super.onKeyDown( keyCode, event );
            }
            if( video.expire != 0 ){
                showConfirm( true );
                if( previewAdapter != null ){
                    previewAdapter.pause();
                }
            }else{
                performExitAnimation( true, sourceWidth, sourceHeight );
            }
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }

    /**
     * 页码变化.
     */
    @Override
    public void onPageSelected( int position ){
        // Stores the new position and passes it to the adapter before resetting the page that is
        // now current.
        currentPage = position;
        previewAdapter.setCurrentPosition( currentPage );
        if( menuButton != null && !menuHidden ){
            menuButton.setVisibility( View.VISIBLE );
        }
        progressView.setVisibility( View.GONE );
        originSizeText.setVisibility( View.GONE );
        downloadLeftButton.setVisibility( View.GONE );
        if( previewAdapter == null ){
            return;
        }
        // Puts the newly current page's video back at its start. Playback stops, the still image
        // and control overlay are shown, progress goes to 0, the play icon returns, and the time
        // label shows a zero duration. Each view is optional on a page.
        View view = previewAdapter.getCurrentView();
        if( view != null ){
            PreviewVideoTextureView video_player = (PreviewVideoTextureView)view.findViewById( R.id.layout_video_preview_video );
            View imageView = view.findViewById( R.id.layout_image_preview_image );
            View videoCotrol = view.findViewById( R.id.preview_video_control );
            PlayProgressView perviewVideoProgressView = (PlayProgressView)view.findViewById( R.id.playProgressView );
            ImageView bottomVideoControl = (ImageView)view.findViewById( R.id.bottomVideoControl );
            TextView bottomPlayTime = (TextView)view.findViewById( R.id.bottomPlayTime );
            if( video_player != null ){
                video_player.stopPlayback();
                if( imageView != null ){
                    imageView.setVisibility( View.VISIBLE );
                }

                if( videoCotrol != null ){
                    videoCotrol.setVisibility( View.VISIBLE );
                }
                if( perviewVideoProgressView != null ){
                    perviewVideoProgressView.setCurrentProgress( 0 );
                }
                if( bottomVideoControl != null ){
                    bottomVideoControl.setImageResource( R.drawable.opim_video_play );
                }
                if( bottomPlayTime != null ){
                    bottomPlayTime.setText( DateUtil.formatDuration( 0L ).toString() );
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged( int arg0 ){
    }

    @Override
    public void onPageScrolled( int arg0, float arg1, int arg2 ){
    }

    /**
     * 比较器.
     */
    public static final class ComparatorValues implements Comparator<String>, Serializable{

        @Override
        public int compare( String object1, String object2 ){
            // Empty or null strings sort after all others; the rest use String.compareTo. Example:
            // ["b", "", "a"] sorts to "a", "b", "". Implementing Serializable lets the comparator
            // be serialized along with a collection that holds it.
            if( TextUtils.isEmpty( object1 ) )
                return 1;
            if( TextUtils.isEmpty( object2 ) )
                return -1;
            return object1.compareTo( object2 );
        }
    }

    /**
     * 当前是否有视频播放.
     */
    private boolean isVideoPlaying(){
        // The caller must ensure previewAdapter is non-null. A page without the video view counts
        // as not playing.
        View currentView = previewAdapter.getCurrentView();
        PreviewVideoTextureView videoTextureView = (PreviewVideoTextureView)currentView.findViewById(
                R.id.layout_video_preview_video );
        return videoTextureView == null ? false : videoTextureView.isPlaying();
    }

    @Override
    public void photoViewExit( PreviewLayout previewLayout, float firstX, float firstY, float scale ){
        // Called through PreviewLayout's exit listener with the view's current position and scale.
        // The exit animation starts from those values instead of the resting state.
        animateExit( previewLayout, firstX, firstY, scale, true );
    }

    // 进入动画
    private void animateEnter(){
        hideVideoControlForImage();
        // Items with a nonzero expire skip the animation. The overlay stays on screen with its
        // play button until tapped (see initFakeViews) or hidden by event 12288.
        if( video.expire != 0 ){
            fakeLayout.setVisibility( View.VISIBLE );
            photoView.setVisibility( View.VISIBLE );
            return;
        }
        // The path taken depends on whether the overlay holds a BitmapDrawable. This class loads a
        // drawable into it only when expire is nonzero, and that case has already returned above.
        boolean isBitmapDrawable = photoView.getDrawable() instanceof BitmapDrawable;
        if( !isBitmapDrawable ){
            // Non-bitmap path: the overlay grows from the per-axis source ratios and the source
            // offset to full size at 0,0 over 200 ms.
            float sourceScale = sourceWidth / (float)layoutWidth;
            float sourceYScale = sourceHeight / (float)layoutHeight;
            ValueAnimator translateXAnim = ValueAnimator.ofFloat( translateX, 0 );
            translateXAnim.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate( ValueAnimator animation ){
                    photoView.setX( (Float)animation.getAnimatedValue() );
                }
            } );
            ValueAnimator translateYAnim = ValueAnimator.ofFloat( translateY, 0 );
            translateYAnim.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate( ValueAnimator animation ){
                    photoView.setY( (Float)animation.getAnimatedValue() );
                }
            } );
            ValueAnimator scaleYAnim = ValueAnimator.ofFloat( sourceYScale, 1.0F );
            scaleYAnim.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate( ValueAnimator animation ){
                    photoView.setScaleY( (Float)animation.getAnimatedValue() );
                }
            } );

            ValueAnimator scaleXAnim = ValueAnimator.ofFloat( sourceScale, 1.0F );
            scaleXAnim.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate( ValueAnimator animation ){
                    photoView.setScaleX( (Float)animation.getAnimatedValue() );
                }
            } );
            AnimatorSet set = new AnimatorSet();
            set.playTogether( translateXAnim, translateYAnim, scaleYAnim, scaleXAnim );
            set.setDuration( 200 );

            // When the animation ends, the overlay is hidden and the pager revealed. 200 ms later
            // the adapter starts playing the current item, if the adapter still exists.
            set.addListener( new AnimatorListenerAdapter(){
                @Override
                public void onAnimationEnd( Animator animation ){
                    super.onAnimationEnd( animation );
                    fakeLayout.setVisibility( View.GONE );
                    photoView.setVisibility( View.GONE );
                    pager.setVisibility( View.VISIBLE );
                    pager.postDelayed( new Runnable(){
                        @Override
                        public void run(){
                            if( previewAdapter == null ){
                                return;
                            }
                            View currentView = previewAdapter.getCurrentView();
                            previewAdapter.playItem( currentView, currentPage );
                        }
                    }, 200 );

                }

                @Override
                public void onAnimationStart( Animator animation ){
                    super.onAnimationStart( animation );
                    fakeLayout.setVisibility( View.VISIBLE );
                    photoView.setVisibility( View.VISIBLE );
                }
            } );
            set.start();
        }else{
            // Bitmap path: first works out the bitmap's fitted size inside the layout. A bitmap
            // with a wider ratio than the layout fills the width. Example: 1920x1080 in 1080x1920
            // gives xScale 1080 and YScale 1080 / 1920 * 1080 = 607.5, both in pixels.
            BitmapDrawable drawable = (BitmapDrawable)photoView.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            float ratio = bitmap.getWidth() / (float)bitmap.getHeight();
            float xScale, YScale;
            if( ratio > layoutWidth / (float)layoutHeight ){
                xScale = layoutWidth;
                YScale = (xScale / (float)bitmap.getWidth()) * (float)bitmap.getHeight();
            }else{
                YScale = layoutHeight;
                xScale = (YScale / (float)bitmap.getHeight()) * (float)bitmap.getWidth();
            }

            float maxScale;

            // Uses the smaller of the two ratios so scaling stays uniform. Example: a 320x180
            // source against 1080x607.5 gives 0.296 on both axes.
            float sourceScale = sourceWidth / xScale;
            float sourceYScale = sourceHeight / YScale;
            maxScale = sourceScale > sourceYScale ? sourceYScale : sourceScale;
            ValueAnimator translateXAnim = ValueAnimator.ofFloat( translateX, 0 );
            translateXAnim.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate( ValueAnimator animation ){
                    photoView.setX( (Float)animation.getAnimatedValue() );
                }
            } );
            ValueAnimator translateYAnim = ValueAnimator.ofFloat( translateY, 0 );
            translateYAnim.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate( ValueAnimator animation ){
                    photoView.setY( (Float)animation.getAnimatedValue() );
                }
            } );
            ValueAnimator scaleYAnim = ValueAnimator.ofFloat( maxScale, 1.0F );
            scaleYAnim.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate( ValueAnimator animation ){
                    photoView.setScaleY( (Float)animation.getAnimatedValue() );
                }
            } );
            ValueAnimator scaleXAnim = ValueAnimator.ofFloat( maxScale, 1.0F );
            scaleXAnim.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate( ValueAnimator animation ){
                    photoView.setScaleX( (Float)animation.getAnimatedValue() );
                }
            } );
            ValueAnimator bgAnim = ValueAnimator.ofInt( 0, 255 );
            bgAnim.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate( ValueAnimator animation ){
                }
            } );
            AnimatorSet set = new AnimatorSet();
            set.playTogether( translateXAnim, translateYAnim, scaleYAnim, scaleXAnim, bgAnim );
            set.setDuration( 200 );

            set.addListener( new AnimatorListenerAdapter(){
                @Override
                public void onAnimationEnd( Animator animation ){
                    super.onAnimationEnd( animation );
                    fakeLayout.setVisibility( View.GONE );
                    photoView.setVisibility( View.GONE );
                    pager.setVisibility( View.VISIBLE );
                    pager.postDelayed( new Runnable(){
                        @Override
                        public void run(){
                            if( previewAdapter == null ){
                                return;
                            }
                            View currentView = previewAdapter.getCurrentView();
                            previewAdapter.playItem( currentView, currentPage );
                        }
                    }, 200 );

                }

                @Override
                public void onAnimationStart( Animator animation ){
                    super.onAnimationStart( animation );
                    fakeLayout.setVisibility( View.VISIBLE );
                    photoView.setVisibility( View.VISIBLE );
                }
            } );
            set.start();
        }
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig ){
        super.onConfigurationChanged( newConfig );
        // Refits each page's video surface after a configuration change. Pages whose tag is not an
        // Integer are skipped, as are pages without a video view.
        if( previewAdapter == null ){
            return;
        }
        int childCount = pager.getChildCount();
        for( int i = 0; i < childCount; i++ ){
            View childAt = pager.getChildAt( i );
            if( childAt.getTag() == null || !(childAt.getTag() instanceof Integer) ){
                continue;
            }
            ((Integer)childAt.getTag()).intValue();

            PreviewVideoTextureView textureView = (PreviewVideoTextureView)childAt.findViewById(
                    R.id.layout_video_preview_video );

            if( textureView == null )
                continue;

            // The view's height is matched against video.width and its width against video.height.
            // Example: vw 1080, vh 1920 and a 720x1280 video give sw = 1920 / 720 = 2.67 and sh =
            // 1080 / 1280 = 0.84.
            float vw = textureView.getWidth();
            float vh = textureView.getHeight();
            Matrix m = new Matrix();
            float sw = 0, sh = 0;
            sw = vh / video.width;
            sh = vw / video.height;
            // Both orientations build the same matrix from the same values.
            if( newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ){
                // In the final matrix the preScale applies first, then the translate, then the
                // postScale. Content is scaled by video size over view size, centered, then scaled
                // uniformly around (vh / 2, vw / 2).
                m.postTranslate( (vh - video.width) / 2, (vw - video.height) / 2 );
                m.preScale( video.width / vh, video.height / vw );

                // The smaller factor is used for the uniform scale; in the example, sh 0.84 is
                // chosen.
                if( sw >= sh ){
                    m.postScale( sh, sh, vh / 2, vw / 2 );

                }else{
                    m.postScale( sw, sw, vh / 2, vw / 2 );
                }

            }else{
                sh = vw / video.height;
                sw = vh / video.width;
                m.postTranslate( (vh - video.width) / 2, (vw - video.height) / 2 );
                m.preScale( video.width / vh, video.height / vw );
                if( sw >= sh ){
                    m.postScale( sh, sh, vh / 2, vw / 2 );

                }else{
                    m.postScale( sw, sw, vh / 2, vw / 2 );
                }
            }

            // setTransform replaces the TextureView's content matrix, and postInvalidate requests
            // a redraw from any thread.
            textureView.setTransform( m );
            textureView.postInvalidate();
        }
    }

    public void showConfirm( boolean isExpire ){

        AlertDialog.Builder builder = new AlertDialog.Builder( ActivityImagePreview.this );
        // The dialog is not cancelable, so the back key and outside taps cannot dismiss it; a
        // button must be chosen.
        builder.setCancelable( false );
        // Expire dialog: the positive button only dismisses it. The negative button posts event
        // 4096 carrying the first item's expire, which OnMainEvent answers to Flutter before
        // finishing.
        if( isExpire ){
            builder.setTitle( getResources().getString( R.string.expire_dialog_title ) );
            builder.setPositiveButton( getResources().getString( R.string.expire_dialog_cancel ),
                    new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick( DialogInterface dialog, int which ){
                        }
                    } );
            builder.setNegativeButton( getResources().getString( R.string.expire_dialog_exit ),
                    new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick( DialogInterface dialog, int which ){
                            // event_bus图片过期
                            EventBus2.getInstance().post( new EventObj(
                                    4096, ((VideoBean)items.get( 0 )).expire, 0 ) );
                        }
                    } );
        }else{
            // The other dialog is titled with MediaUtil.playPath and has a single OK button.
            builder.setTitle( MediaUtil.playPath );
            builder.setNegativeButton( getResources().getString( R.string.dialog_ok ),
                    new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick( DialogInterface dialog, int which ){
                            // event_bus直接返回，并通知
                            EventBus2.getInstance().post( new EventObj( 4096,
                                    ((VideoBean)items.get( 0 )).expire ) );
                            // After posting the same event, the OK button starts the exit
                            // animation, clears playPath and calls finish directly, without
                            // waiting for the animation's end listener.
                            performExitAnimation( true, sourceWidth, sourceHeight );

                            MediaUtil.playPath = null;
                            finish();
                        }
                    } );
        }
        builder.create().show();
    }

    private void initFakeViews(){
        photoView = (PhotoView)findViewById( R.id.fake_page );
        fakeLayout = (FrameLayout)findViewById( R.id.fake_layout );
        fakeImageView = (ImageView)findViewById( R.id.preview_video_control_fake );
        // Tapping the overlay's play button swaps the overlay for the pager. 200 ms later, if the
        // adapter exists, it hides the button and starts playback of the current item.
        fakeImageView.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){

                fakeLayout.setVisibility( View.GONE );
                photoView.setVisibility( View.GONE );
                pager.setVisibility( View.VISIBLE );
                pager.postDelayed( new Runnable(){
                    @Override
                    public void run(){
                        if( previewAdapter == null ){
                            return;
                        }
                        fakeImageView.setVisibility( View.GONE );
                        View currentView = previewAdapter.getCurrentView();
                        previewAdapter.playItem( currentView, currentPage );
                    }
                }, 200 );

            }
        } );
        // Items with a zero expire get no overlay button and no thumbnail load; ready keeps its
        // current value.
        if( video.expire == 0 ){
            fakeImageView.setVisibility( View.GONE );
            return;
        }
        // Each load callback sets ready, even on failure, so a failed thumbnail does not hold up
        // the enter animation. A null drawable or a failure leaves a black background instead.
        if( !TextUtils.isEmpty( video.path ) ){
            // When path is not the local file, the thumbnail is fetched remotely, with the token
            // sent as an x-token header.
            if( !video.path.equals( video.localPath ) ){
                GlideUrl glideUrl = new GlideUrl( video.thumbnail, new Headers(){
                    @Override
                    public Map<String, String> getHeaders(){
                        Map<String, String> stringHashMap = new HashMap<>();
                        stringHashMap.put( "x-token", video.token );
                        return stringHashMap;
                    }
                } );
                // The thumbnail is requested at the screen's width and height.
                ImageLoader.getInstance().load( ActivityImagePreview.this, glideUrl, ScreenUtil.getScreenWidth( this ),
                        ScreenUtil.getScreenHeight( this ), new LoadCallback<Drawable>(){
                            @Override
                            public void onResourceReady( Drawable drawable ){
                                if( null != drawable ){
                                    photoView.setImageDrawable( drawable );
                                }else{
                                    photoView.setBackgroundResource( R.color.black );
                                }
                                ready = true;
                            }

                            @Override
                            public void onLoadFailed( @Nullable Drawable errorDrawable ){
                                photoView.setBackgroundResource( R.color.black );
                                ready = true;
                            }

                            @Override
                            public void onLoadStarted( Drawable placeholder ){
                            }
                        } );
            }else{
                // If the local file no longer exists, a toast is shown and the method returns
                // without loading or setting ready.
                if( !new File( video.path ).exists() ){
                    ToastUtil.show( "视频文件不存在" );
                    return;
                }
                ImageLoader.getInstance().load( ActivityImagePreview.this, video.path,
                        ScreenUtil.getScreenWidth( this ), ScreenUtil.getScreenHeight( this ), new LoadCallback<Drawable>(){
                            @Override
                            public void onResourceReady( Drawable drawable ){
                                if( null != drawable ){
                                    photoView.setImageDrawable( drawable );
                                }else{
                                    photoView.setBackgroundResource( R.color.black );
                                }
                                ready = true;
                            }

                            @Override
                            public void onLoadFailed( @Nullable Drawable errorDrawable ){
                                photoView.setBackgroundResource( R.color.black );
                                ready = true;
                            }

                            @Override
                            public void onLoadStarted( Drawable placeholder ){
                            }
                        } );
            }

        }else{
            // With no path at all, the overlay is plain black and the gate opens at once.
            photoView.setBackgroundResource( R.color.black );
            ready = true;
        }
    }

    private void initData(){
        // The pager holds exactly this one item, so the starting page is always 0.
        items = new ArrayList<>();
        items.add( video );
        currentPage = 0;
        initPager();
    }

    private void hideVideoControlForImage(){
        // Hides the current page's video control overlay when StorageUtils.isAvailablePath accepts
        // video.path. Returns early if the adapter has no current page yet.
        View currentView = previewAdapter.getCurrentView();
        if( currentView == null ){
            return;
        }
        View view = currentView.findViewById( R.id.preview_video_control );
        if( StorageUtils.isAvailablePath( video.path ) ){
            view.setVisibility( View.GONE );
        }
    }

    private void animateExit( final PreviewLayout child, float firstX, float firstY, float scale,
            final boolean flag ){
        // Picks the view to animate the same way as performExitAnimation: the last visible child
        // when there are several, otherwise the only child.
        View foundView = null;
        int childCount = child.getChildCount();
        if( childCount > 1 ){
            for( int i = childCount - 1; i >= 0; i-- ){
                View v = child.getChildAt( i );
                if( v.getVisibility() == View.VISIBLE ){
                    foundView = v;
                    break;
                }
            }
        }else{
            foundView = child.getChildAt( 0 );
        }
        final View photoView = foundView;
        // flag true sends the view back to the source center at the larger size ratio. flag false
        // shrinks it to 0 at 0,0.
        if( flag ){
            translateX = centerX - (screenX+layoutWidth/2);
            translateY = centerY - (screenY+layoutHeight/2);
        }else{
            translateX = 0;
            translateY = 0;
        }
        float scaleW = sourceWidth / (float)layoutWidth;
        float scaleH = sourceHeight / (float)layoutHeight;
        float scaleSize;
        if( flag ){
            scaleSize = scaleW > scaleH ? scaleW : scaleH;
        }else{
            scaleSize = 0;
        }
        ValueAnimator animator = ValueAnimator.ofFloat( scale, scaleSize );
        animator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate( ValueAnimator animator ){
                photoView.setScaleX( (Float)animator.getAnimatedValue() );
                photoView.setScaleY( (Float)animator.getAnimatedValue() );
            }
        } );

        // Background alpha starts from the current scale and fades to 0. Example: scale 0.6 gives
        // (int)(0.6 * 255) = 153.
        ValueAnimator animator2 = ValueAnimator.ofInt( (int)(scale * 255), 0 );
        animator2.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate( ValueAnimator animator ){
                child.setBackgroundAlpha( (int)animator.getAnimatedValue() );
            }
        } );

        // The position starts from the given firstX and firstY rather than 0,0.
        Point curvePointF0 = new Point( firstX, firstY );
        Point curvePointF1 = new Point( translateX, translateY );

        ValueAnimator animator1 = ValueAnimator.ofObject( new PointEvaluator(), curvePointF0, curvePointF1 );
        animator1.addUpdateListener( new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate( ValueAnimator animator ){
                Point pointF = (Point)animator.getAnimatedValue();
                photoView.setX( pointF.getX() );
                photoView.setY( pointF.getY() );
            }
        } );

        AnimatorSet set = new AnimatorSet();
        set.playTogether( animator, animator1, animator2 );
        // As in the other exits, the screen closes only when the 200 ms set ends, and any
        // exception from the back press is swallowed.
        set.addListener( new AnimatorListenerAdapter(){
            @Override
            public void onAnimationEnd( Animator animation ){
                super.onAnimationEnd( animation );
                try{
                    ActivityImagePreview.super.onBackPressed();
                }catch( Exception e ){
                }
            }
        } );
        set.setDuration( 200 );
        set.start();

    }

    @Override
    public void setHostTheme(){
        super.setHostTheme();
    }

    @Override
    public void setActionBar(){
        // The title bar is set up and then hidden at once, keeping the preview full screen.
        titleBar.init( ActionBar.DISPLAY_SHOW_CUSTOM,
                R.string.image_preview_picture );
        titleBar.setVisibility( View.GONE );
    }

    @Override
    public void setStatusBarColor(){
        super.setStatusBarColor();
        // Applies colorDarkBlack after the base class has set its own status bar color.
        StatusBarUtil.setColor( this, getResources()
                .getColor( R.color.colorDarkBlack ) );
    }

    public static void startVideoActivity( Context context, Map<String, Object> data,
            final MethodChannel.Result result ){
        Intent intent = new Intent( context, ActivityImagePreview.class );
        // NEW_TASK allows the activity to be started from a Context that is not an Activity.
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        VideoBean video = new VideoBean();

        video.localPath = (String)data.get( "localPath" );
        // url and thumbnail go through ServerHost.resolve. path prefers localPath when that file
        // exists, otherwise the resolved url. initFakeViews compares path with localPath to choose
        // a disk or network thumbnail load.
        video.url = ServerHost.resolve( (String)data.get( "url" ) );
        if( !TextUtils.isEmpty( video.localPath ) && new File( video.localPath ).exists() ){
            video.path = video.localPath;
        }else{
            video.path = video.url;
        }
        // duration, thumbWidth, thumbHeight and expire must be present as Integer values, because
        // the (int) cast unboxes them and a missing key throws.
        video.duration = (int)data.get( "duration" );
        // The thumbnail size becomes the source size that onCreate copies when enter is set.
        // onConfigurationChanged also uses it as the video size.
        video.width = (int)data.get( "thumbWidth" );
        video.height = (int)data.get( "thumbHeight" );
        video.expire = (int)data.get( "expire" );
        video.token = (String)data.get( "x-token" );
        video.thumbnail = ServerHost.resolve( (String)data.get( "thumbnail" ) );
        intent.putExtra( "Video", video );
        context.startActivity( intent );
        // The Result stays in this static field until OnMainEvent answers it for event 4096 or
        // 16384 and clears it.
        MediaUtil.result = result;
    }
}
