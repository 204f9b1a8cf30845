package com.jalrinor.underseaslot;

import android.app.Activity;

/**
 * Base of the game's screens.
 */
public class MyActivity extends Activity {
}
