/*
 * Shows a draggable window above other apps with the telephone number saved under the "tel"
 * preference. onCreate builds and adds the view once. Releasing a touch on it calls stopSelf, and
 * onDestroy then removes the view. If building or adding fails, myView is cleared and the service
 * stops itself, so onDestroy skips removal. A start request to a service that is already running
 * shows no second overlay, since only onCreate shows it.
 */
package com.selrodex.wheresmynumber;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.TextView;

public class ChatHeadService extends Service {

    Context context;
    Context mContext;
    int numselected, Status;
    TextView number;
    PendingIntent pendingIntent;   
    View myView;
    private WindowManager windowManager;

    @Override
    public IBinder onBind(Intent intent) {
    	// Not used
    	return null;
    }

    private void ShowChatHead() {
      try {    
    	  Log.i("wheresmynumber", "in chat head routine");  	  
    	    windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // TYPE_PHONE draws above normal app windows and needs the overlay permission;
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
		        LayoutParams.WRAP_CONTENT,
		          LayoutParams.WRAP_CONTENT,
		        WindowManager.LayoutParams.TYPE_PHONE,
		        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
		        PixelFormat.TRANSLUCENT);
        
	Log.i("wheresmynumber", "in chat head routine: inflating");
	  LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

	  myView = inflater.inflate(R.layout.chat_head_view, null, false);
 
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
         // When no number was saved, the empty default still shows the label with nothing after
         // the prefix.
         String tel = sharedPref.getString("tel", "");  
	  number = myView.findViewById(R.id.tvCompanyArrived);
	  number.setText("My telephone number is: " + tel);
	
	 Log.i("wheresmynumber", "in chat head routine: inflated");
	  // x and y are offsets from the top-left corner, so the overlay starts at the left edge, 100
	  // pixels down.
	  params.gravity =  Gravity.TOP | Gravity.LEFT;
	  params.x = 0;
	  params.y = 100;
	  
	  Log.i("wheresmynumber", "in chat head routine: adding window manager");
	  windowManager.addView(myView, params);
	  
	  Log.i("wheresmynumber", "in chat head routine: added window manager. setting touch up");
	  myView.setOnTouchListener(new View.OnTouchListener() {
		  // The window position and raw touch point are captured at ACTION_DOWN and serve as the
		  // base for every move.
		  private int initialX;
		  private int initialY;
		  private float initialTouchX;
		  private float initialTouchY;
	
		  @Override
		  public boolean onTouch(View v, MotionEvent event) {
			  switch(event.getAction()) {
			  case MotionEvent.ACTION_DOWN:					
				  initialX = params.x;
				  initialY = params.y;
				  initialTouchX = event.getRawX();
				  initialTouchY = event.getRawY();
				  return true;
					
			  case MotionEvent.ACTION_UP:						
				  // Any release, including the end of a drag, stops the service and so removes the
				  // overlay through onDestroy.
				  stopSelf();
				  return true;
	
			  case MotionEvent.ACTION_MOVE:
				  
				  // Moves by the finger's travel since the down event: starting at (0,100) and
				  // dragging from raw (50,300) to (80,350) gives (30,150).
				  params.x = initialX + (int) (event.getRawX() - initialTouchX);
				  params.y = initialY + (int) (event.getRawY() - initialTouchY);
				  windowManager.updateViewLayout(myView, params);
				  return true;
			  }
			  // Other actions, such as ACTION_CANCEL, are left unconsumed.
			  return false;	
		  }
	  });
	  Log.i("wheresmynumber", "success in showing chathead.");

    }

      catch (Exception e) {
    	  Log.i("wheresmynumber", "exception in the showchathead." + e.getMessage()) ;
    	  // Clearing myView before stopSelf keeps onDestroy from removing a view that may never
    	  // have been added.
    	  myView = null;
    	  stopSelf();
    	   } 
    }
	
	  @Override
    public void onCreate() {
        super.onCreate();
        
        Log.i("wheresmynumber", "entered the chat head onCreate(). Attempting to show chathead") ;
       
        context=this;        
      try {
        ShowChatHead();
      }
      catch (Exception e) {}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // myView is null if showing it failed, so removeView is skipped then.
        if (myView != null) 
        {
        	// Runs after stopSelf from the touch listener or after a failed show, and also when
        	// the service is stopped from outside.
        	windowManager.removeView(myView);
        }
    }
}
