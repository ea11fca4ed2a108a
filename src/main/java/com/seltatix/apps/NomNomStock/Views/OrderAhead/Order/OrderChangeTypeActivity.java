/*
 * Hosts the bag navigation graph in an activity started for a result, and rebuilds that graph when
 * a basket-store-changed broadcast arrives. Callers open it through either show overload. Both
 * skip null or finishing activities and tag the launch with OrderChangeTypeCode. The receiver is
 * created and registered in onCreate on the application context, and unregistered in onDestroy.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;

public class OrderChangeTypeActivity extends AppCompatActivity {
    /**
     * Request code for startActivityForResult; the launching activity uses it to recognize results
     * that come from this screen.
     */
    public static final int OrderChangeTypeCode = 7076;
    private BroadcastReceiver basketStoreReceiver;

    /**
     * Adds nothing to NavHostFragment; it only gives the host its own class.
     */
    public static class OrderNavigationFragment extends NavHostFragment {
    }

    /**
     * Inflates bag_nav_graph and sets it on the controller. setGraph replaces the current graph,
     * so navigation starts again at the graph's start destination. If no bagNav host fragment is
     * found, nothing changes.
     */
    private void setupBagNavGraph() {
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.bagNav);

        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();
            NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.bag_nav_graph);
            navController.setGraph(navGraph);
        }
    }

    public static void show(Activity activity) {
        // The null and isFinishing checks keep a launch from starting from an activity that is
        // gone or closing; no extra data is passed.
        if (activity != null && !activity.isFinishing()) {
            TransitionManager.startActivityForResult(activity, OrderChangeTypeActivity.class, null, OrderChangeTypeCode);
        }
    }

    public static void show(Activity activity, Bundle data) {
        // Same guard as the overload above, but data is forwarded to TransitionManager with the
        // launch.
        if (activity != null && !activity.isFinishing()) {
            TransitionManager.startActivityForResult(activity, OrderChangeTypeActivity.class, data, OrderChangeTypeCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_change_type);
        basketStoreReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketStoreChanged.val)) {
                    setupBagNavGraph();
                }
            }
        };
        // Registered on the application context, not on this activity, so onDestroy must
        // unregister with that same context. Otherwise the receiver and the activity it references
        // stay reachable.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketStoreReceiver, NomNomNotificationTypes.BasketStoreChanged);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketStoreReceiver);
        // Dropping the field releases the anonymous receiver, which holds a reference to this
        // activity.
        basketStoreReceiver = null;
    }
}
