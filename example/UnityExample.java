/*
 * Plays Unity's part under Robolectric: launches the app as Android does (GameApplication, then
 * MainActivity), then runs each line of the calls file given by -Dcalls as Unity calls the
 * plug-in: "MainActivity.Method arg|arg" on the running activity, or "full.ClassName.method arg|arg"
 * for static helpers. An Activity or Context parameter gets the running activity. After each call
 * it lets HTTP work and the UI thread finish, starts the activities the app asked for (the TTS
 * data check is answered as a device with voice data does) and prints the return value and toasts;
 * log lines and Unity messages print as they happen. A loopback server plays the game's
 * product-id server (GET: example/products.json) and log server (POST: "ok"); ${example.server}
 * in a line is its address.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.landeza.gcd.quick.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	private MainActivity activity;
	private int toasts;

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		String server = startServer();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/unity-calls.txt")))) {
			line = line.replaceAll("^\\s+|\\r$", "").replace("${example.server}", server);
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("\n>>> " + line);
			try {
				System.out.println("<<< returned: " + call(line));
			} catch (java.lang.reflect.InvocationTargetException e) {
				System.out.println("<<< threw: " + e.getCause());
			} catch (NoSuchMethodException e) {
				System.out.println("<<< no such call");
			}
			settle();
		}
	}

	private Object call(String line) throws Exception {
		int space = line.indexOf(' ');
		String target = space < 0 ? line : line.substring(0, space);
		String[] args = space < 0 ? new String[0] : line.substring(space + 1).split("\\|", -1);
		int dot = target.lastIndexOf('.');
		String className = target.substring(0, dot);
		String methodName = target.substring(dot + 1);
		Class<?> cls = "MainActivity".equals(className) ? MainActivity.class
				: Class.forName(className.contains(".") ? className : "java.lang." + className);
		for (Method m : cls.getMethods()) {
			if (!m.getName().equals(methodName)) {
				continue;
			}
			List<Object> values = new ArrayList<Object>();
			int next = 0;
			for (Class<?> type : m.getParameterTypes()) {
				if (Context.class.isAssignableFrom(type)) {
					values.add(activity);
				} else if (next < args.length) {
					String arg = args[next++];
					values.add(type == boolean.class ? (Object) Boolean.parseBoolean(arg)
							: type == int.class ? (Object) Integer.parseInt(arg) : arg);
				} else {
					next = -1;
					break;
				}
			}
			if (next == args.length) {
				return m.invoke(cls == MainActivity.class ? MainActivity.instance : null, values.toArray());
			}
		}
		throw new NoSuchMethodException(line);
	}

	/** Waits for HTTP work, runs the UI thread and starts what the app asked Android to start. */
	private void settle() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (boolean again = true; again;) {
			do {
				Thread.sleep(50);
			} while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
			shadowOf(Looper.getMainLooper()).idle();
			again = false;
			ShadowActivity.IntentForResult started;
			while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
				Intent intent = started.intent;
				System.out.println("--- start " + intent);
				if (TextToSpeech.Engine.ACTION_CHECK_TTS_DATA.equals(intent.getAction())) {
					shadowOf(activity).receiveResult(intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
				} else if (intent.getComponent() != null) {
					try {
						Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
					} catch (ClassNotFoundException e) {
						System.out.println("--- no such activity");
					}
				}
				again = true;
			}
		}
		if (toasts < ShadowToast.shownToastCount()) {
			System.out.println("<<< toasts: +" + (ShadowToast.shownToastCount() - toasts) + ", latest: " + ShadowToast.getTextOfLatestToast());
			toasts = ShadowToast.shownToastCount();
		}
		System.out.println("<<< activity finishing: " + activity.isFinishing());
	}

	private static String startServer() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] answer;
			if ("POST".equals(exchange.getRequestMethod())) {
				InputStream in = exchange.getRequestBody();
				System.out.println("--- server got POST " + exchange.getRequestURI() + ": "
						+ new String(readAll(in), StandardCharsets.UTF_8));
				answer = "ok".getBytes(StandardCharsets.UTF_8);
			} else {
				System.out.println("--- server got GET " + exchange.getRequestURI());
				answer = Files.readAllBytes(Paths.get("example/products.json"));
			}
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		for (int n; (n = in.read(chunk)) > 0;) {
			out.write(chunk, 0, n);
		}
		return out.toByteArray();
	}
}
