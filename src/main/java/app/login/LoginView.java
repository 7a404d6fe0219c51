/*
 * Declares the login stages that LoginCallback reports to the screen; two of them carry the login
 * response.
 */
package app.login;

import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.LoginResponse;
import app.api.callback.ViewContract;

public interface LoginView extends ViewContract {
    
    void onLoginStarted();
    
    void onLoginDataReady(BaseAmisLoginResponse<LoginResponse> r);
    
    void onLoginSucceeded(BaseAmisLoginResponse<LoginResponse> r);
    
    void onLoginCanceled();
}
