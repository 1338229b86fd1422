/*
 * Lets an object expose a string key through getKey.
 */
package app.ui;

public interface KeyProvider {
   String getKey();
}
