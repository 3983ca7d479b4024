/*
 * Lets a screen show a text message to the user.
 */
package unnamed;

public interface BaseView {

    void showMessage(String msg);
}
