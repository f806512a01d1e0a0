/* Stand-in for QuickSDK's settings holder: orientation and the five notifiers. No exit dialog. */
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;

public class QuickSDK {
	private static final QuickSDK instance = new QuickSDK();
	private boolean landscape;
	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;

	public static QuickSDK getInstance() { return instance; }

	public QuickSDK setIsLandScape(boolean landscape) { this.landscape = landscape; return this; }
	public QuickSDK setInitNotifier(InitNotifier n) { initNotifier = n; return this; }
	public QuickSDK setLoginNotifier(LoginNotifier n) { loginNotifier = n; return this; }
	public QuickSDK setLogoutNotifier(LogoutNotifier n) { logoutNotifier = n; return this; }
	public QuickSDK setPayNotifier(PayNotifier n) { payNotifier = n; return this; }
	public QuickSDK setExitNotifier(ExitNotifier n) { exitNotifier = n; return this; }

	public InitNotifier getInitNotifier() { return initNotifier; }
	public LoginNotifier getLoginNotifier() { return loginNotifier; }
	public LogoutNotifier getLogoutNotifier() { return logoutNotifier; }
	public PayNotifier getPayNotifier() { return payNotifier; }
	public ExitNotifier getExitNotifier() { return exitNotifier; }

	/**
	 * Fixed false here; QuickSDK answers per channel whether it shows its own exit dialog.
	 */
	public boolean isShowExitDialog() { return false; }
}
