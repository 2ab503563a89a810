/*
 * Builds one page of the month pager: positions 0 to 11 list every day of that month with its
 * names, and position 12 shows an about page with the app name and a range of years ending in the
 * current one. The page number comes from the arguments Bundle set by setPosition, so the adapter
 * must call setPosition before the fragment is shown. Day data, month names and today's date are
 * read from MainActivity's static fields, so they must already be filled.
 */
package com.fennelin.nimepaevad;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

public class ScreenSlidePageFragment extends Fragment{
 
    /**
     * Also kept in the arguments Bundle, so a fragment the system recreates from saved state
     * gets its position back.
     */
    private int position = 0;
    
    //SET POSITION
    public void setPosition(int nr) {
    	// Writes the number both to the field and to arguments; onCreateView trusts only the
    	// arguments.
    	position = nr;
    	Bundle args = new Bundle();
    	args.putInt("position", nr);
    	setArguments(args);
    }
    
	@Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
    	// requireArguments throws if setPosition was never called.
    	position = requireArguments().getInt("position");
    	
    	//SET LAYOUT
		if (position == 12){
			ViewGroup about = (ViewGroup) inflater.inflate(R.layout.about, container, false);
			
			TextView aboutText = about.findViewById(R.id.aboutText);
			Calendar calendar = Calendar.getInstance();
	    	int thisYear = calendar.get(Calendar.YEAR);

			aboutText.setText(
					MainActivity.string2html(
							"<b>" + getResources().getString(R.string.app_name) +"</b> 2014" + " - " + Integer.toString(thisYear)
							)
								);
			return about;
		}

    	//ALL BACKGROUNDS
    	int [] monthDrawables = {0, R.drawable.january, R.drawable.february, R.drawable.march, R.drawable.april, R.drawable.may, R.drawable.june, 
    			 R.drawable.july, R.drawable.august, R.drawable.september, R.drawable.october, R.drawable.november, R.drawable.december};
  	  
		
		//GET PARENT 
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.month, container, false);
		
		// Positions count from 0, but month arrays and NamesSorted count from 1.
		int thisMonth = position+1;
  	    int thisMoth_id = MainActivity.thisMonthID;
  	    int todayID = MainActivity.todayID;
  	    
		//MASSIVE COLORS
		int [] monthColors = {0, R.color.january, R.color.february, R.color.march, R.color.april, R.color.may, R.color.june, 
				 R.color.july, R.color.august, R.color.september, R.color.october, R.color.november, R.color.december};
		
		//SET MONTH NAME
		String monthNameTxt = MainActivity.monthNames[thisMonth].toUpperCase();
		
		TextView monthtitle = rootView.findViewById(R.id.monthTitle);
		monthtitle.setText(monthNameTxt);
		monthtitle.setTextColor(getResources().getColor(monthColors[thisMonth]));
    	

		LinearLayout mainView = rootView.findViewById(R.id.month_layout);
		mainView.removeAllViews();
		
		//NAMES SORTED
		if ( position+1 < MainActivity.NamesSorted.size()) {
			
			_month month = MainActivity.NamesSorted.get(position+1);
			for (_day dayData: month.Days){
	  	      //set ID for layout
	  		  int dayID = Integer.parseInt(dayData.Day);
	  		  String colorTxt = "#FFFFFF";	   		    
	  		  
	  		  // thisMonthID counts from 1, so subtracting 1 compares it with the 0-based position.
	  		  if (thisMoth_id-1 == position && dayID == todayID){
	  			 colorTxt = "#35bc7a";   	  
	  		 }
	  		  
	  		  LinearLayout name_row = (LinearLayout) inflater.inflate(R.layout.name_row, container, false) ;
	  		
		  	  final LinearLayout name_row_Layout = name_row.findViewById(R.id.name_row_layout);
		  	  name_row_Layout.setBackground(getResources().getDrawable(monthDrawables[thisMonth]));               

		  	  TextView day_number = name_row.findViewById(R.id.day_number);
		  	  day_number.setText(dayData.Day);

		  	  //check day names with or without icons
		  	  TextView day_names = name_row.findViewById(R.id.day_names);
		  	  String htmlNames = dayData.GetNamesHTML();
		  	  
		  	  // The one-argument fromHtml form is used here on every API level.
		  	  day_names.setText(Html.fromHtml(htmlNames));
		  	  day_names.setTextColor(Color.parseColor(colorTxt));
				
		  	    mainView.addView(name_row);
		  	        
		  	  //ADD SPACER
		  	    TextView spacer = new TextView(getActivity().getApplicationContext());
			 	spacer.setText(""); 
			 	spacer.setTextSize(10);
			 	mainView.addView(spacer);
			}		
			
		}
		return rootView;
         }
    
    //FOR BORDER PAINT
    public void MakeBackground(View layout, int color, int bordercolor){
    	LayerDrawable bgDrawable = (LayerDrawable) ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.jaanuar);
  	  	//set background border swatch
  	  	final GradientDrawable shape =  (GradientDrawable) (bgDrawable.getDrawable(1));
  	  	shape.setColor(color);
  	  	shape.setStroke(3, bordercolor);
  	  	layout.setBackground(bgDrawable);
    }
}
