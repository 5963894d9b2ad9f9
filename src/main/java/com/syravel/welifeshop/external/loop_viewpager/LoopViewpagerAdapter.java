/*
 * Supplies a list of views to a ViewPager, reusing them by position modulo size.
 */
package com.syravel.welifeshop.external.loop_viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LoopViewpagerAdapter extends PagerAdapter{
	private List<View> views;
	
	public LoopViewpagerAdapter(List<View> views) {
		this.views = views;
	}
	
	@Override
	public int getCount() {
		// With more than two views, an unbounded count lets paging continue; otherwise each view
		// is one page.
		if(views.size() > 2)
		return Integer.MAX_VALUE;
		else return views.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	   try{
		 // Position 301 with 3 views picks view 1; a reused view is detached from its old parent
		 // first.
		 View view = views.get(position % views.size()); 
		           if(view.getParent() != null) {
		               ViewGroup v = (ViewGroup) view.getParent();
		               v.removeView(view);
		}			
		 container.addView(view);		
		   return view;
	   }catch(Exception ex){
		   return null;
	   }
	 }

	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
       }
}
