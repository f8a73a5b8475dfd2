package g2

import android.app.Activity
import android.app.Dialog

/**
 * A plain dialog on the given activity.
 */
class c(activity: Activity) : Dialog(activity)
