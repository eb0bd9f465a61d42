/*
 * Keeps the stored app records in step with the installed user apps whenever a broadcast arrives.
 * onReceive opens the database and starts a background task. The task reads all stored records,
 * builds fresh awake records for the installed non-system apps, and compares the two lists.
 * Installed apps with no record, or whose stored record is sleeping, are written awake with no
 * uninstall time. Stored records with no installed match are marked sleeping and stamped with the
 * time they were first found missing; matching relies on the lists' contains and indexOf, so it
 * follows SleepingItem's equality.
 */
package com.rennelia.appmonitor.sleepingapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.rennelia.appmonitor.datamanager.MyDataBase;
import com.rennelia.appmonitor.tools.SleepingItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SleepAppReciever extends BroadcastReceiver {

	/**
	 * Assigned in onReceive before the task is built; the task reads it through this receiver
	 * instance, including in its constructor.
	 */
	private MyDataBase db;


	@Override
	public void onReceive(Context context, Intent intent) {
		db = new MyDataBase(context);

		System.out.println("SleepAppReciever.onReceive");
		new LoadApplications(context).execute();
	}

	private class LoadApplications extends AsyncTask<Void, Void, Void> {

		Context mContext;
		public LoadApplications(Context context) {

			System.out.println("AppRecoveryActivity.onResume.."+db.getAllApps().size());
			mContext = context;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Flag 0 asks for the basic list; system apps are filtered out later in convertToList.
			List<ApplicationInfo> installedList = mContext.getPackageManager().getInstalledApplications(0);

			ArrayList<SleepingItem> previous_items = db.getAllApps();
			ArrayList<SleepingItem> new_items = convertToList(mContext.getPackageManager(), installedList);

			System.out.println("SleepApponResume.."+previous_items.size()+ "  "+new_items.size());

			// With no installed user apps at all, every stored record is marked sleeping; an
			// uninstall time already set is kept, so the record remembers when the app first went
			// missing.
			if(new_items.size() <=0){
				if(previous_items.size() >0){
					for(SleepingItem item : previous_items){
						item.isSleeping = 1;
						if(item.uninstall == 0)
						item.uninstall = System.currentTimeMillis();
						db.insert(item);
					}
				}
			}
			else{
				if(previous_items.size() >0){
					// Whichever list is longer, new installed apps are written as awake and stored
					// entries missing from the installed list are marked sleeping.
					if(previous_items.size() >new_items.size() ){
						// Installed apps with no stored record yet are written as awake.
						for(SleepingItem item : new_items){
							if(!previous_items.contains(item))
								db.insert(item);
						}
						for(SleepingItem item : previous_items){
							if(new_items.contains(item)){
								// Fresh items are always awake, so a differing flag means the
								// stored record was sleeping and the app is back: it is rewritten
								// awake with its uninstall time cleared.
								if(item.isSleeping == new_items.get(new_items.indexOf(item)).isSleeping)
									continue;

								else{
									item.isSleeping = 0;
									item.uninstall = 0;
									db.insert(item);
								}
							}
							else{

								// Example: a record with uninstall 0 gets the current time, while
								// one already holding a time keeps it when the check repeats on a
								// later broadcast.
								item.isSleeping = 1;
								if(item.uninstall == 0)
								item.uninstall = System.currentTimeMillis();
								db.insert(item);
							}
						}
					}
					else if(new_items.size() > previous_items.size()){
						// Each installed app that is new, or whose sleeping flag differs from its
						// stored record, is written as awake.
						for(SleepingItem item : new_items){
							if(previous_items.contains(item)){
								if(item.isSleeping == previous_items.get(previous_items.indexOf(item)).isSleeping)
									continue;

								else{
									item.uninstall = 0;
									db.insert(item);
								}
							}
							else{
								item.uninstall = 0;
								db.insert(item);
							}
						}
						// Stored apps that are no longer installed are marked sleeping.
						for(SleepingItem item : previous_items){
							if(!new_items.contains(item)){
								item.isSleeping = 1;
								if(item.uninstall == 0)
								item.uninstall = System.currentTimeMillis();
								db.insert(item);
							}
						}
					}
					else if(previous_items.size() == new_items.size()){
						// Equal sizes do not mean equal sets: one app removed and another added
						// leaves both counts the same, so both passes still run.
						for(SleepingItem item : new_items){
							if(previous_items.contains(item)){
								if(item.isSleeping == previous_items.get(previous_items.indexOf(item)).isSleeping)
									continue;

								else {
									item.uninstall = 0;
									db.insert(item);
								}
							}
							else{
								item.uninstall = 0;
								db.insert(item);
							}
						}
						for(SleepingItem item : previous_items){
							if(new_items.contains(item))
								continue;
							else{
								item.isSleeping = 1;
								if(item.uninstall == 0)
								item.uninstall = System.currentTimeMillis();
								db.insert(item);
							}
						}
					}
				}
				else{
					// With nothing stored yet, every installed user app is written as a new awake
					// record.
					for(SleepingItem item : new_items){
						item.uninstall = 0;
						db.insert(item);
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

		/**
		 * Turns the package list into awake records, skipping system apps and updated system apps;
		 * the install time is the APK file's last-modified time, and an app whose info lookup
		 * throws NameNotFoundException is left out of the result.
		 */
		private ArrayList<SleepingItem> convertToList(PackageManager packageManager, List<ApplicationInfo> appList)
		{
			ArrayList<SleepingItem> arrayList=new ArrayList<SleepingItem>();

			for (ApplicationInfo info : appList)
			{
				if (( info.flags & ApplicationInfo.FLAG_SYSTEM ) != 0) {
					continue;
				} else if (( info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP ) != 0) {
					continue;

				} else
				{
					SleepingItem item = new SleepingItem();
					try
					{
						item.appName = (String) packageManager.getApplicationLabel(info);
						item.pkgName = info.packageName;
						item.versionCode =Utility.getVersionCode(packageManager, info.packageName);
						item.uninstall = 0;
						item.isSleeping = 0;
						item.iconPath = Utility.saveDrawable(packageManager.getApplicationIcon(info), mContext);
						ApplicationInfo appInfo = packageManager.getApplicationInfo(info.packageName, 0);
						String appFile = appInfo.sourceDir;
						long installed = new File(appFile).lastModified(); //Epoch Time
						item.install = installed;
						arrayList.add(item);
					} catch (PackageManager.NameNotFoundException e)
					{
						e.printStackTrace();
					}
				}

			}
			return arrayList;
		}

	}
}
