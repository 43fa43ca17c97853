// Stand-in for Beta (com.crashlytics.android.beta.Beta): does nothing here.
package com.crashlytics.android.beta;

public class Beta {
}
