/*
 * Supplies MainActivity's pager with a new ScreenSlidePageFragment for each position, passing the
 * position through setPosition, over a fixed count of 13 pages.
 */
package com.fennelin.nimepaevad;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
  
        public ScreenSlidePagerAdapter(final FragmentManager fm) {
            super(fm);
        }
  
        /**
         * Holds the position of the last page getItem built, which can be a neighbour prepared
         * ahead rather than the visible page.
         */
        public int page_Num = 0;
        /**
         * Twelve months at indexes 0 to 11 plus the about page at index 12.
         */
        public int NUM_PAGES = 13; 
        
        
        @Override
        public Fragment getItem(final int position) {

        	page_Num=position;

            final ScreenSlidePageFragment f = new ScreenSlidePageFragment();
            f.setPosition(position);
            return f;
        }
  
        @Override
        public int getCount() {
            return NUM_PAGES;
        }
        
  
    }
