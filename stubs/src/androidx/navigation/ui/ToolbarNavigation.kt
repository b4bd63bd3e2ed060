// Stand-in for androidx.navigation.ui.setupWithNavController on a Toolbar (navigation-ui, not
// served by the registry here): the toolbar shows the current destination's label as its title,
// an up arrow away from the graph's start destination, and navigates up when the arrow is pressed.
package androidx.navigation.ui

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

fun Toolbar.setupWithNavController(navController: NavController) {
    // Dialog (floating window) destinations also retitle the toolbar here; navigation-ui skips
    // them.
    navController.addOnDestinationChangedListener { controller, destination, arguments ->
        destination.fillInLabel(context, arguments)?.let { title = it }
        val isStart = destination.id == controller.graph.findStartDestination().id
        navigationIcon = if (isStart) null else DrawerArrowDrawable(context).apply { progress = 1f }
    }
    setNavigationOnClickListener { navController.navigateUp() }
}
