package air.com.slotgalaxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.HandlerThread;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the AIR host: starts the app, loads the extension named by -Dane through its initializer
 * and makes the calls of -Dcalls, a JSON array of [name, arguments...], printing what comes back;
 * status events and log lines are printed as they come.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

	/** One extension as the AIR runtime holds it: its context and that context's functions. */
	public static class Host {
		public final FREContext context;
		public final Map<String, FREFunction> functions;

		public Host(String initializer) throws Exception {
			FREExtension extension = (FREExtension) Class.forName(initializer).getDeclaredConstructor().newInstance();
			extension.initialize();
			context = extension.createContext("");
			functions = context.getFunctions();
		}

		/** Arguments as ActionScript passes them: String, int, Number, Boolean, or null. */
		public FREObject call(String name, Object... args) {
			FREObject[] objects = new FREObject[args.length];
			for (int i = 0; i < args.length; i++) {
				Object a = args[i];
				if (a instanceof String) {
					objects[i] = FREObject.newObject((String) a);
				} else if (a instanceof Integer) {
					objects[i] = FREObject.newObject((Integer) a);
				} else if (a instanceof Number) {
					objects[i] = FREObject.newObject(((Number) a).doubleValue());
				} else if (a instanceof Boolean) {
					objects[i] = FREObject.newObject((Boolean) a);
				}
			}
			return functions.get(name).call(context, objects);
		}
	}

	public static AIRAppEntry start() {
		return Robolectric.buildActivity(AIRAppEntry.class).setup().get();
	}

	/** Runs what the main thread and the libraries' worker threads have been handed so far. */
	public static void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof HandlerThread && ((HandlerThread) t).getLooper() != Looper.getMainLooper()) {
				shadowOf(((HandlerThread) t).getLooper()).idle();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The rows that a query of one of the app's databases gives, columns joined by " | ". */
	public static List<String> rows(Context context, String database, String sql) {
		List<String> rows = new ArrayList<String>();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(database).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		try (Cursor c = db.rawQuery(sql, null)) {
			while (c.moveToNext()) {
				StringBuilder row = new StringBuilder(c.getString(0));
				for (int i = 1; i < c.getColumnCount(); i++) {
					row.append(" | ").append(c.getString(i));
				}
				rows.add(row.toString());
			}
		} finally {
			db.close();
		}
		return rows;
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		AIRAppEntry app = start();
		System.out.println("started " + app);
		Host host = new Host(System.getProperty("ane"));
		JSONArray calls = new JSONArray(System.getProperty("calls", "[]"));
		for (int i = 0; i < calls.length(); i++) {
			JSONArray call = calls.getJSONArray(i);
			Object[] args = new Object[call.length() - 1];
			for (int j = 0; j < args.length; j++) {
				args[j] = call.isNull(j + 1) ? null : call.get(j + 1);
			}
			FREObject result = host.call(call.getString(0), args);
			settle();
			System.out.println("call " + call + " -> " + result);
		}
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification n : shadowOf(notifications).getAllNotifications()) {
			System.out.println("notification shown: " + n.tickerText + " / " + n.extras.getString(Notification.EXTRA_TITLE)
					+ " / " + n.extras.getString(Notification.EXTRA_TEXT));
		}
		// What the libraries stored on the device, such as events waiting for a server.
		for (String database : app.databaseList()) {
			if (app.getDatabasePath(database).isFile() && !database.endsWith("-journal")) {
				for (String table : rows(app, database, "SELECT name FROM sqlite_master WHERE type = 'table'")) {
					for (String row : rows(app, database, "SELECT * FROM " + table)) {
						System.out.println("stored in " + database + "." + table + ": " + row);
					}
				}
			}
		}
	}
}
