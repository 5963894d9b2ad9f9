/*
 * Builds an auto-scrolling image carousel: it inflates a layout with a ViewPager and a row of dot
 * CheckBoxes, binds the views through LoopViewpagerAdapter, and checks the dot that matches each
 * selected page. A Timer signals mHandle at intervals to step the pager forward. The manager tags
 * the pager with itself so click handlers made by initViewList can reach the listener set later
 * through setLoopViewpagerListener.
 */
package com.syravel.welifeshop.external.loop_viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syravel.welifeshop.external.R;
import com.syravel.welifeshop.external.view.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LoopViewpagerManage {
	private LayoutInflater mInflater;
	private List<View> mViews;
	
	private View mView;
	private LinearLayout mLinearLayout;
	private ViewPager mViewpager;
	private List<View> mViewpageritems;
	private CheckBox[] mCheckBoxs;
	
	private Timer mTimer;
	
	private LoopViewpagerListener mListener = null;
	
	/**
	 * Walks up from an item view to the pager tagged with its manager, so the listener is looked
	 * up at click time; returns null before the item is attached or when no ancestor carries the
	 * tag.
	 */
	private static LoopViewpagerListener findListener(View v) {
		for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
			Object manage = ((View) p).getTag(R.id.pager);
			if (manage instanceof LoopViewpagerManage)
				return ((LoopViewpagerManage) manage).mListener;
		}
		return null;
	}
	
	public static List<View> initViewList(List<String> urls, final Context  context) {
		List<View> imageViews = new ArrayList<View>();
		
		for(int i = 0; i < urls.size(); i++) {
			final View itemView =LayoutInflater.from(context).inflate(R.layout.loop_viewpager_item, null);
			ImageView imageView = (ImageView) itemView.findViewById(R.id.loop_viewpager_item_image);
			ImageLoaderManager.loaderFromUrl(urls.get(i), imageView);
			// The list index becomes the tag and is the value clickItem receives.
			itemView.setTag(i);
			itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					LoopViewpagerListener listener = findListener(itemView);
					if(listener != null)
						listener.clickItem((Integer)itemView.getTag());
				}
			});
			imageViews.add(itemView);
		}
		
		return imageViews;
	}
	
	public LoopViewpagerManage(Context context, List<View> views) {
		mListener = null;
		this.mViews = views;
		mInflater = LayoutInflater.from(context);
		mView = mInflater.inflate(R.layout.loopviewpager, null);
		mLinearLayout = (LinearLayout) mView.findViewById(R.id.pointLinear);
	    mViewpager = (ViewPager) mView.findViewById(R.id.pager);
	    // This tag is what findListener searches for.
	    mViewpager.setTag(R.id.pager, this);
	    
	    mViewpageritems  = mViews;
	    
	    // The adapter must be set before bandPointLinear calls setCurrentItem; auto-advance starts
	    // only with at least two views.
	    bandViewpager();
	    bandPointLinear();
	    setListener();
	    if(mViews.size() >= 2)
	    start();
	}
	
	public ViewPager getViewPager() {
		return mViewpager;
	}
	
	public View getContextView() {
		return mView;
	}
	
	 public void start(){
		  mTimer = new Timer();
		  TimerTask tk = new TimerTask() {
			@Override
			public void run() {
				mHandle.sendMessage(new Message());
			}
		  };
		  // The TimerTask runs on the timer thread, so it only posts to mHandle; the first tick
		  // comes after one second, then one every five.
		  mTimer.schedule(tk, 1000, 5000);
	  }
	  
	  public void stop(){
		  if(mTimer != null)
		  mTimer.cancel();
	  }
	  
	  private void bandViewpager() {
		  LoopViewpagerAdapter myPagerAdapter = new LoopViewpagerAdapter(mViewpageritems);
		  mViewpager.setAdapter(myPagerAdapter);
	  }
	  
	  private void bandPointLinear() {
		  mCheckBoxs = new CheckBox[mViewpageritems.size()];
		  
		  for (int i = 0; i < mCheckBoxs.length; i++) {
			    View view = mInflater.inflate(R.layout.looppointitem, null);
			    CheckBox rb = (CheckBox) view.findViewById(R.id.radioButton);
			    rb.setTag(i);
			    // Dots are disabled, so only page changes move the check.
			    rb.setEnabled(false);
			    
			    if (i == 0) {
			    	rb.setChecked(true);
			    }
	
			    mCheckBoxs[i] = rb;
			    
			    mLinearLayout.addView(view);
		   }
		  // Starting at size*100 leaves room to page backwards and keeps alignment: with 3 views,
		  // item 300 maps to view 0 and dot 0.
		  if(mViews.size() > 2)
		    mViewpager.setCurrentItem(mViewpageritems.size() * 100);
		  else {
			  mViewpager.setCurrentItem(0);
		  }
	  }
	
	  private void SetDotPosition(int position) {
			// Maps the virtual page back to a dot index, e.g. page 302 with 3 views checks dot 2.
			position %= mViewpageritems.size();
			
			if (mCheckBoxs == null) {
				return;
			}

			for (int i = 0; i < mCheckBoxs.length; i++) {
				CheckBox checkBox = mCheckBoxs[i];

				if (i == position) {
					checkBox.setChecked(true);
				} else {
					checkBox.setChecked(false);
				}
			}
		}
	  
	  private void setListener() {
		  mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageSelected(int arg0) {
					SetDotPosition(arg0);
				}
			});
	  }
	  
	  /**
	   * Created with no looper argument, this Handler runs on the thread that constructs the
	   * manager, and page changes are applied there.
	   */
	  Handler mHandle = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				
				// Wraps modulo the adapter count; with two views the pages alternate between 0 and
				// 1.
				if (mViewpager != null && mViewpageritems != null && mViewpageritems.size() > 0)
				mViewpager.setCurrentItem((mViewpager.getCurrentItem() + 1) % mViewpager.getAdapter().getCount());
			};
	  };
	  
	  public void setLoopViewpagerListener(LoopViewpagerListener listener) {
		  mListener = listener;
	  }
	  
	  
	  public interface LoopViewpagerListener {
		  public void clickItem(int index);
	  }
}
