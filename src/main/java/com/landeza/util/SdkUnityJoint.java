/*
 * Contract for an SDK bridge covering account, payment and app-quit calls, with payloads passed as
 * strings.
 */
package com.landeza.util;

public interface SdkUnityJoint {
    public void Login();
    public void LoginOut();
    public void ShowUserCenter();
    public void Pay(String payInfo);
    public void OnAppQuit();
    public void ReLogin();
    public void SendLoginRoleInfo(String json);
}
