/*
 * Application entry class reusing the AIR runtime's AppEntry behaviour unchanged.
 */
package air.com.slotgalaxy;

import air.com.adobe.appentry.AppEntry;

public class AIRAppEntry extends AppEntry
{

}
