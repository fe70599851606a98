/*
 * Interface that adds nothing to IAppboy beyond its own type name.
 */
package app.braze;

import com.appboy.IAppboy;

public interface BrazeSdkApi extends IAppboy {
}
