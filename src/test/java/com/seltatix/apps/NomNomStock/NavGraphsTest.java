/*
 * Inflates the app's three navigation graphs with a bare inflater inside a Robolectric activity,
 * checks where each graph starts, then walks every node of each graph recursively. For each action
 * id picked out of R.id by name, it checks that the destination can be found from the node's
 * graph. checkActions returns how many actions it checked, and the test sums these over the
 * graphs. A total of 30 or fewer fails, so a renamed id prefix that matches nothing cannot pass
 * without checking anything.
 */
package com.seltatix.apps.NomNomStock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The navigation graphs parse, start where the hosts expect, and every action leads to a node of its graph. */
@RunWith(RobolectricTestRunner.class)
public class NavGraphsTest {

    @Test
    public void graphsStartWhereTheHostsExpectAndActionsLand() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The inflater needs a navigator for each destination type in the XML. Only the graph and
        // fragment navigators are registered here, so a graph that uses another destination type
        // would fail to inflate.
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), 1));
        NavInflater inflater = new NavInflater(activity, provider);

        NavGraph dashboard = inflater.inflate(R.navigation.nav_graph);
        // The dashboard graph's root starts at a nested graph with id navigation, and the log-in
        // fragment is that nested graph's start.
        assertEquals(R.id.logInFragment, ((NavGraph) dashboard.findNode(R.id.navigation)).getStartDestinationId());
        assertEquals(R.id.handoffChoiceFragment, inflater.inflate(R.navigation.handoff_nav_graph).getStartDestinationId());
        assertEquals(R.id.orderChangeTypeFragment, inflater.inflate(R.navigation.bag_nav_graph).getStartDestinationId());

        int checked = 0;
        for (int graphId : new int[] {R.navigation.nav_graph, R.navigation.handoff_nav_graph, R.navigation.bag_nav_graph}) {
            NavGraph graph = inflater.inflate(graphId);
            checked += checkActions(graph);
        }
        assertTrue(checked > 30);
    }

    /** Checks every action of every node under {@code node} (inherited ones too); returns how many it found. */
    private static int checkActions(NavDestination node) throws IllegalAccessException {
        int found = 0;
        // Every public id in R.id is tried, but only names with these two prefixes count as
        // actions, so an action named otherwise is never checked.
        for (Field field : R.id.class.getFields()) {
            if (field.getName().startsWith("action_") || field.getName().startsWith("orderChangeTypeto")) {
                // getAction also finds actions defined on enclosing graphs. A graph-level action
                // under a graph with five children is therefore checked and counted six times:
                // once on the graph and once on each child.
                NavAction action = node.getAction(field.getInt(null));
                if (action != null) {
                    // as NavController resolves it: in the node's graph, then the graphs above
                    NavGraph graph = node instanceof NavGraph ? (NavGraph) node : node.getParent();
                    assertNotNull(field.getName() + " from " + node, graph.findNode(action.getDestinationId()));
                    found++;
                }
            }
        }
        if (node instanceof NavGraph) {
            for (NavDestination child : (NavGraph) node) {
                found += checkActions(child);
            }
        }
        return found;
    }
}
