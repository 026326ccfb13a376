package com.pririra.launcher;

import android.content.Context;
import android.content.Intent;

import com.pririra.util.PririraDebugListener;
import com.pririra.util.PririraLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.launcher.AppConstants2;
import app.launcher.AuthRequest;
import app.launcher.DeviceProfileStore;
import app.launcher.LauncherState;
import app.launcher.MessageType2;
import app.launcher.NumberedThreadFactory;
import app.launcher.PayloadBuffer;
import app.launcher.PushTokenTask;
import app.launcher.TextDecoder;

/**
 * アクセスサーバとの連携クラス.
 *
 * ランチャーの登録、プッシュトークンの送信、FCC登録の要求をアクセスサーバへ送り、
 * 結果をリスナーへ返します。要求はワーカースレッドで実行され、リスナーもそのスレッドから呼ばれます。
 */
public class LauncherLinker {

	/** アクセスサーバに接続できない */
	public static final int RESULT_SERVER_UNREACHABLE = -301;

	/** 応答を読めない */
	public static final int RESULT_BAD_REPLY = -302;

	/** 端末情報を読む権限がない */
	public static final int RESULT_NO_PHONE_STATE = -303;

	/** 要求を組み立てられない(ランチャーIDがない) */
	public static final int RESULT_NO_REQUEST = -304;

	private static final int HEADER_BYTES = 9;

	private static final ExecutorService executor = Executors.newCachedThreadPool(new NumberedThreadFactory());

	private final Context context;

	private final LauncherListener listener;

	private PririraDebugListener debugListener = null;

	private LauncherServiceListener serviceListener = null;

	/** 応答を受けた後の処理 */
	private interface ReplyHandler {
		void onReply(int code, String exchange);
	}

	public LauncherLinker(Context context) {
		this(context, null);
	}

	public LauncherLinker(Context context, LauncherListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void setDebugListener(PririraDebugListener debugListener) {
		this.debugListener = debugListener;
	}

	public void setServiceListener(LauncherServiceListener serviceListener) {
		this.serviceListener = serviceListener;
	}

	/**
	 * ランチャーをアクセスサーバに登録し、割り当てられたサービスを受け取る。
	 */
	public void initPririraSDK(String launcherId, String server) {
		LauncherState.setLauncherId(launcherId);
		LauncherState.setServer(server);
		if (listener != null) {
			LauncherState.setListener(listener);
		}

		request(MessageType2.J, LauncherState.getTokenCache(), null, new ReplyHandler() {
			public void onReply(int code, String exchange) {
				CallQuestServiceInfo info = new CallQuestServiceInfo();
				info.setServiceCode(code);
				if (serviceListener != null) {
					serviceListener.onService(info);
				}
				LauncherState.setLauncherActive(true);
				notifyResult(code, info.getServiceString(), exchange);

				new PushTokenTask(LauncherLinker.this, null).execute();
			}
		});
	}

	/**
	 * プッシュトークンが変わっていれば送信し、サーバが応答したらキャッシュする。
	 *
	 * @param tag   キャッシュ済みのトークン
	 * @param token 新しいトークン
	 */
	public void sendUserInformation(String tag, final String token) {
		if (token == null || token.equals(tag)) {
			return;
		}

		request(MessageType2.a, token, null, new ReplyHandler() {
			public void onReply(int code, String exchange) {
				LauncherState.setTokenCache(token);
				notifyResult(code, TextDecoder.decode(""), exchange);
			}
		});
	}

	/**
	 * FCC登録を要求する。
	 */
	public void requestFCCRegistration(String launchKey) {
		request(MessageType2.l, LauncherState.getTokenCache(), launchKey, new ReplyHandler() {
			public void onReply(int code, String exchange) {
				notifyResult(code, TextDecoder.decode(""), exchange);
			}
		});
	}

	/** FCCIntentService が起動キーを読むエクストラを持つか */
	public boolean isCloudMessageForFCC(Intent intent) {
		return intent.getStringExtra(TextDecoder.decode("")) != null;
	}

	public void runPririraService(Intent intent) {
		intent.setClass(context, FCCIntentService.class);
		context.startService(intent);
	}

	/**
	 * 要求をワーカースレッドで送り、正の応答コードなら handler へ、それ以外は失敗として返す。
	 */
	private void request(final MessageType2 type, final String authToken, final String ticket,
			final ReplyHandler handler) {
		executor.execute(new Runnable() {
			public void run() {
				try {
					AuthRequest authRequest = new AuthRequest(new DeviceProfileStore(context), authToken);
					authRequest.setDeviceId(LauncherState.getLauncherId());
					authRequest.setTicket(ticket);
					String message = authRequest.buildMessage(type);
					if (message == null) {
						notifyResult(RESULT_NO_REQUEST, TextDecoder.decode(""), null);
						return;
					}

					String reply = exchange(LauncherState.getServer(), message);
					int code = new JSONObject(reply).getInt(TextDecoder.decode(""));
					String exchange = message + TextDecoder.decode("") + reply;
					if (code < 0) {
						notifyResult(code, reply, exchange);
					} else {
						handler.onReply(code, exchange);
					}
				} catch (SecurityException e) {
					notifyFailure(RESULT_NO_PHONE_STATE, e);
				} catch (IOException e) {
					notifyFailure(RESULT_SERVER_UNREACHABLE, e);
				} catch (JSONException | RuntimeException e) {
					notifyFailure(RESULT_BAD_REPLY, e);
				}
			}
		});
	}

	/** 要求を送り、9バイトのヘッダが示す長さの本文を応答として読む。 */
	private static String exchange(String server, String message) throws IOException {
		int colon = server.lastIndexOf(':');
		String host = server.substring(0, colon);
		int port = Integer.parseInt(server.substring(colon + 1));
		int timeout = AppConstants2.TIMEOUT_SECONDS * 1000;

		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, port), timeout);
			socket.setSoTimeout(timeout);

			OutputStream out = socket.getOutputStream();
			out.write(message.getBytes(StandardCharsets.UTF_8));
			out.flush();

			DataInputStream in = new DataInputStream(socket.getInputStream());
			PayloadBuffer payload = new PayloadBuffer();
			byte[] header = new byte[HEADER_BYTES];
			in.readFully(header);
			payload.setRawBytes(header);
			byte[] body = new byte[payload.parseLength()];
			in.readFully(body);
			payload.setBody(body);

			return new String(payload.getBody(), StandardCharsets.UTF_8);
		}
	}

	private void notifyFailure(int code, Exception e) {
		PririraLog.printStackTrace(e);
		notifyResult(code, e.toString(), e.toString());
	}

	private void notifyResult(int code, String msg, String debug) {
		PririraLog.d(TextDecoder.decode(""), TextDecoder.decode("") + code);
		if (listener != null) {
			listener.recvLauncherResult(code, msg);
		}
		if (debugListener != null && debug != null) {
			debugListener.onDebugMessage(debug);
		}
	}

	// Hands back its argument unchanged.
	public static String decodeString(String input) {
		return input;
	}
}
