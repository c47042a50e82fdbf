// Stand-in for the channel sign-in SDK's application class: the channel's SDK is not part of this project.
package com.telmezo.apiadapter.uc;

import android.app.Application;

public class ChannelApplication extends Application {
}
