/*
 * Builds a timeline of app usage. A presenter created in onViewCreated sends back lists of usage
 * events through showPartitionedTimeline. A background task keeps only three-event partitions and
 * groups them by time. On the main thread, createElegantTimeLine then adds one row per group to
 * parent and reverses the row order. Tapping a row expands it to list each app in the group with
 * its open time and usage. The layout inflater, the bound views and the single isExpanded flag are
 * shared by all rows.
 */
package com.rennelia.appmonitor.fragment;

import android.app.usage.UsageEvents;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.contract.TimelineFragmentContract;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.presenter.TimelineFragmentPresenter;
import com.rennelia.appmonitor.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"unused", "ConstantConditions"})
public class TimelineFragment extends BaseFragment implements TimelineFragmentContract.View {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private FirebaseAnalytics mFirebaseAnalytics;
    // Created once in onCreate and reused for every timeline row and every expanded item.
    private LayoutInflater inflater;
    // One flag serves every row. After any row has been expanded, the next tap on any row takes
    // the collapse branch for that row's own layout and clears the flag.
    private boolean isExpanded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_timeline, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(TimelineFragment.this, view);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        String screenName = "TimelineFragment";
        mFirebaseAnalytics.setCurrentScreen(getActivity(), screenName, screenName);
        // The presenter is held only locally; its result comes back through
        // showPartitionedTimeline.
        TimelineFragmentPresenter mPresenter = new TimelineFragmentPresenter(this);
        mPresenter.requestTimeline(getActivity());
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    // Groups raw ACTIVITY_RESUMED events the same way as getSortedMapV2, but keys start at -1. The
    // first group is stored under -1, and that entry is an empty list when the newest event is
    // more than five minutes old.
    private HashMap<Integer, List<AppData>> getSortedMap(List<AppData> list) {

        HashMap<Integer, List<AppData>> mainList = new HashMap<>();
        List<AppData> resumePause = new ArrayList<>();
        Integer index = -1;

        for (AppData appData : list) {
            if (appData.mEventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                resumePause.add(appData);
            }
        }

        // The first event is compared with the current time, not with another event.
        long previousMillis = System.currentTimeMillis();
        List<AppData> splitList = new ArrayList<>();
        for (int i = 0; i < resumePause.size(); i++) {
            AppData appData = resumePause.get(i);
            if (isSameGroup(previousMillis, appData.mEventTime)) {
                if (!splitList.contains(appData)) {
                    splitList.add(appData);
                }

            } else {
                mainList.put(index, splitList);
                index++;
                splitList = new ArrayList<>();

                if (!splitList.contains(appData)) {
                    splitList.add(appData);
                }
                // The new group is anchored to its own first event, so later events are compared
                // with that event and not with their neighbour.
                previousMillis = appData.mEventTime;
            }

            // Groups are stored only when a later event opens a new one, so the last group has to
            // be put here.
            if (i == resumePause.size() - 1) {
                mainList.put(index, splitList);
            }
        }

        return mainList;
    }

    @Override
    public void showPartitionedTimeline(List<List<AppData>> partitionedList) {

        new FetchSortedMapV2(this, partitionedList).executeTask();
    }

    // Returns groups keyed from 0 upward with no gaps. Each group is measured against its first
    // event rather than the previous one, and the first comparison is against the current time.
    // Example with events at now-2, now-20, now-22 and now-40 minutes: 0 → [now-2], 1 → [now-20,
    // now-22], 2 → [now-40]. If the first event is more than five minutes old, key 0 holds an
    // empty list. Empty input gives an empty map. An event equal to one already in the group is
    // not added again.
    private HashMap<Integer, List<AppData>> getSortedMapV2(List<List<AppData>> partitionedList) {

        HashMap<Integer, List<AppData>> mainList = new HashMap<>();
        List<AppData> resumePause = new ArrayList<>();
        Integer index = 0;

        // Only complete partitions of three events are used; the usage time comes from the last one
        for (int i = 0; i < partitionedList.size(); i++) {
            List<AppData> elements = partitionedList.get(i);
            if (elements.size() == 3) {
                AppData appData = elements.get(0);
                AppData pauseEvent = elements.get(2);
                // Changes the AppData objects inside the caller's partitions: the first event
                // takes the third event's usage time, and both usage fields get the same value.
                appData.mUsageTime = pauseEvent.mUsageTime;
                appData.mUsageForegroundTime = pauseEvent.mUsageTime;
                resumePause.add(appData);
            }
        }

        long previousMillis = System.currentTimeMillis();
        List<AppData> splitList = new ArrayList<>();
        for (int i = 0; i < resumePause.size(); i++) {
            AppData appData = resumePause.get(i);
            if (isSameGroup(previousMillis, appData.mEventTime)) {
                if (!splitList.contains(appData)) {
                    splitList.add(appData);
                }

            } else {
                mainList.put(index, splitList);
                index++;
                splitList = new ArrayList<>();

                if (!splitList.contains(appData)) {
                    splitList.add(appData);
                }
                previousMillis = appData.mEventTime;
            }

            // Without this put the final group would be lost, because a group is otherwise written
            // only when the next one starts.
            if (i == resumePause.size() - 1) {
                mainList.put(index, splitList);
            }
        }

        return mainList;
    }

    // Formats the time with the hour formatter obtained from getSimpleDateFormatterInHours.
    private String readDate(long milliseconds) {

        return getSimpleDateFormatterInHours().format(new Date(milliseconds));
    }

    // Reads keys 0 to size−1 in order. Each key gets a wrapper LinearLayout holding one
    // item_timeline view with the group's count, first open time, total use and an icon strip.
    private void createElegantTimeLine(HashMap<Integer, List<AppData>> list) {

        for (int i = 0; i < list.size(); i++) {


            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setGravity(Gravity.BOTTOM);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            View view = inflater.inflate(R.layout.item_timeline, null, false);

            // parent.getChildCount() counts the rows added so far. With an empty parent and three
            // groups, row 0 (count 0) and row 2 (count 2 = 3−1) hide the connector line and row 1
            // keeps it. A count equal to the group total hides the whole row, and that happens
            // only when parent already holds children.
            if (parent.getChildCount() == list.size()) {
                view.setVisibility(View.GONE);
                view.findViewById(R.id.line).setVisibility(View.GONE);
            }

            if (parent.getChildCount() == list.size() - 1) {
                view.findViewById(R.id.line).setVisibility(View.GONE);
            }

            if (parent.getChildCount() == 0) {
                view.findViewById(R.id.line).setVisibility(View.GONE);
            }

            TextView appOpenTime = view.findViewById(R.id.appOpenTime);
            TextView appName = view.findViewById(R.id.appName);
            TextView usedTime = view.findViewById(R.id.usedTime);
            LinearLayout appIcon = view.findViewById(R.id.appIcon);

            TextView line = view.findViewById(R.id.line);
            LinearLayout expandableLayout = view.findViewById(R.id.expandableLayout);

            expandableLayout.setGravity(Gravity.CENTER);

            // Any group at all hides the loading spinner.
            if (list.size() > 0)
                progressBar.setVisibility(View.GONE);

            // Returns null when the map has no entry for this key; the checks below then leave the
            // row's text empty.
            List<AppData> appList = list.get(i);

            if (appList != null && appList.size() > 0) {

                long totalDuration = 0;

                // Only positive foreground times are summed; for example, 60,000, 0 and 30,000 ms
                // total 90,000 ms.
                for (AppData appData : appList) {
                    if (appData.mUsageForegroundTime > 0) {
                        totalDuration += appData.mUsageForegroundTime;
                    }
                }

                appName.setText(appList.size() + " " + getActivity().getResources().getQuantityString(R.plurals.apps_running, appList.size()));
                appOpenTime.setText(readDate(appList.get(0).mEventTime));
                usedTime.setText(AppUtils.formatMilliSeconds(totalDuration));

                // For groups of 2, 3 or 4 apps it shows one icon fewer than the group size,
                // followed by a down arrow; a group of 3 shows two icons and an arrow. Other sizes
                // show up to four icons, and the arrow appears only when a fifth app exists. Sizes
                // are 40 raw pixels.
                for (int j = 0; j < appList.size(); j++) {

                    if (appList.size() == 2) {
                        if (j < 1) {
                            ImageView appIconView = new ImageView(getActivity());
                            appIconView.setImageDrawable(AppUtils.getPackageIcon(getActivity(), appList.get(j).mPackageName));
                            appIcon.addView(appIconView);
                            appIconView.getLayoutParams().width = 40;
                            appIconView.setPadding(5, 0, 5, 0);
                            appIconView.getLayoutParams().height = 40;
                        } else if (j == 1) {
                            ImageView appIconView = new ImageView(getActivity());
                            appIconView.setImageResource(R.drawable.down_arrow);
                            appIcon.addView(appIconView);
                            appIconView.getLayoutParams().width = 40;
                            appIconView.setPadding(2, 2, 2, 2);
                            appIconView.getLayoutParams().height = 40;
                        }
                    } else if (appList.size() == 3) {
                        if (j < 2) {
                            ImageView appIconView = new ImageView(getActivity());
                            appIconView.setImageDrawable(AppUtils.getPackageIcon(getActivity(), appList.get(j).mPackageName));
                            appIcon.addView(appIconView);
                            appIconView.getLayoutParams().width = 40;
                            appIconView.getLayoutParams().height = 40;
                        } else if (j == 2) {
                            ImageView appIconView = new ImageView(getActivity());
                            appIconView.setImageResource(R.drawable.down_arrow);
                            appIcon.addView(appIconView);
                            appIconView.getLayoutParams().width = 40;
                            appIconView.getLayoutParams().height = 40;
                        }
                    } else if (appList.size() == 4) {
                        if (j < 3) {
                            ImageView appIconView = new ImageView(getActivity());
                            appIconView.setImageDrawable(AppUtils.getPackageIcon(getActivity(), appList.get(j).mPackageName));
                            appIcon.addView(appIconView);
                            appIconView.getLayoutParams().width = 40;
                            appIconView.getLayoutParams().height = 40;
                        } else if (j == 3) {
                            ImageView appIconView = new ImageView(getActivity());
                            appIconView.setImageResource(R.drawable.down_arrow);
                            appIcon.addView(appIconView);
                            appIconView.getLayoutParams().width = 40;
                            appIconView.getLayoutParams().height = 40;
                        }
                    } else {
                        if (j < 4) {
                            ImageView appIconView = new ImageView(getActivity());
                            appIconView.setImageDrawable(AppUtils.getPackageIcon(getActivity(), appList.get(j).mPackageName));
                            appIcon.addView(appIconView);
                            appIconView.getLayoutParams().width = 40;
                            appIconView.getLayoutParams().height = 40;
                        } else if (j == 4) {
                            ImageView appIconView = new ImageView(getActivity());
                            appIconView.setImageResource(R.drawable.down_arrow);
                            appIcon.addView(appIconView);
                            appIconView.getLayoutParams().width = 40;
                            appIconView.getLayoutParams().height = 40;
                        }
                    }
                }
            }

            // Expanding adds one item_timeline_expandable per app, using that app's mUsageTime. In
            // data from getSortedMapV2 this equals the mUsageForegroundTime summed in the header.
            // Collapsing passes the row's container to removeLayout.
            linearLayout.setOnClickListener(view1 -> {

                if (isExpanded) {
                    isExpanded = false;
                    removeLayout(expandableLayout);
                } else {

                    if (appList != null && appList.size() > 0) {
                        for (AppData appData : appList) {
                            LinearLayout linearLayout1 = new LinearLayout(getActivity());
                            linearLayout1.setGravity(Gravity.CENTER);
                            View expandable = inflater.inflate(R.layout.item_timeline_expandable, null, false);
                            ImageView expIcon = expandable.findViewById(R.id.expIcon);
                            TextView expOpenTime = expandable.findViewById(R.id.expAppOpenTime);
                            TextView expAppName = expandable.findViewById(R.id.expAppName);
                            TextView expUsedTime = expandable.findViewById(R.id.expUsedTime);
                            expAppName.setText(appData.mName);
                            expOpenTime.setText(readDate(appData.mEventTime));
                            expIcon.setImageDrawable(AppUtils.getPackageIcon(getActivity(), appData.mPackageName));
                            long totDurn = appData.mUsageTime;
                            expUsedTime.setText(AppUtils.formatMilliSeconds(totDurn));

                            linearLayout1.addView(expandable);
                            expandableLayout.addView(linearLayout1);
                        }
                    }
                    isExpanded = true;
                }
            });

            linearLayout.addView(view);
            parent.addView(linearLayout);
        }

        // Reverses the rows, so the row built for key 0 ends up at the bottom of parent.
        reverseLayoutOrder(parent);
    }

    // Moves each child, from last to first, to the end. For [A,B,C]: i=2 gives [A,B,C], i=1 gives
    // [A,C,B], and i=0 gives [C,B,A].
    private void reverseLayoutOrder(LinearLayout linearLayout) {
        for (int i = linearLayout.getChildCount() - 1; i >= 0; i--) {
            View view = linearLayout.getChildAt(i);
            linearLayout.removeViewAt(i);
            linearLayout.addView(view);
        }
    }

    // Holds the fragment only weakly, so a pending task does not keep a closed screen alive; if
    // the fragment has been collected, the background step returns null and nothing is drawn.
    private static class FetchSortedMapV2 extends AsyncTask<Void, Void, HashMap<Integer, List<AppData>>> {

        private WeakReference<TimelineFragment> mFragment;
        private List<List<AppData>> mList;

        FetchSortedMapV2(TimelineFragment timelineFragment, List<List<AppData>> list) {
            mFragment = new WeakReference<>(timelineFragment);
            mList = list;
        }

        @Override
        protected HashMap<Integer, List<AppData>> doInBackground(Void... voids) {
            TimelineFragment fragment = mFragment.get();
            // Grouping runs off the main thread and changes the AppData objects in mList as it
            // goes.
            return fragment != null ? fragment.getSortedMapV2(mList) : null;
        }

        @Override
        protected void onPostExecute(HashMap<Integer, List<AppData>> result) {
            super.onPostExecute(result);

            TimelineFragment fragment = mFragment != null ? mFragment.get() : null;
            // A fragment that has left its activity has no context to build rows with.
            if (fragment != null && fragment.isAdded() && result != null)
                fragment.createElegantTimeLine(result);
        }

        void executeTask() {
            // Runs on the shared thread pool instead of AsyncTask's default serial executor, so it
            // does not wait behind other queued tasks.
            executeOnExecutor(THREAD_POOL_EXECUTOR);
        }
    }

    // Two events belong to the same group when they are at most five minutes apart
    private boolean isSameGroup(long previousOpenTime, long nextOpenTime) {

        // The difference is taken as an absolute value, so argument order does not matter. The
        // limit of 300,000 ms is inclusive: 300,000 ms apart counts as the same group, 300,001 ms
        // does not.
        long diff;
        if (previousOpenTime > nextOpenTime) {
            diff = previousOpenTime - nextOpenTime;
            return diff <= 5 * 60 * 1000;
        } else {
            diff = nextOpenTime - previousOpenTime;
            return diff <= 5 * 60 * 1000;
        }
    }
}
