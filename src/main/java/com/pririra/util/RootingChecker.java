/*
 * Decides whether the device appears rooted by running checks in a fixed order and returning true
 * at the first match: a file check above KitKat, a binary search over eight directories, a
 * directory listing check, a process listing scan, an environment-driven command scan, a
 * Build.TAGS keyword and finally whether a command can start. Command checks spawn processes with
 * Runtime.exec and read their output line by line, and an exception in a helper counts as no
 * match.
 */
package com.pririra.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import app.launcher.ResponseParser;
import app.launcher.StringUtils;

/**
 * ROOT权限检查类
 */
public final class RootingChecker {

	/**
	 * Later checks run only when earlier ones miss, so reordering changes which log line appears
	 * and how many processes are spawned.
	 */
	public static boolean isRootingDevice() {
		String buildTags = Build.TAGS;
		String tagKeyword = ResponseParser.decodeXor("");

		// 日志
		PririraLog.e(StringUtils.xorDecode(""), ResponseParser.decodeXor("") + buildTags);

		// On KITKAT and below this file check is skipped and the later checks decide.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			if (new File(StringUtils.xorDecode("")).exists()) {
				PririraLog.e(ResponseParser.decodeXor(""), StringUtils.xorDecode(""));
				return true;
			}
		}

		// 检查二进制文件
		if (findBinary(ResponseParser.decodeXor(""))) {
			PririraLog.e(StringUtils.xorDecode(""), ResponseParser.decodeXor(""));
		       return true;
		}

		// 检查目录权限
		if(checkDirectoryPermission(StringUtils.xorDecode(""), ResponseParser.decodeXor(""))){
			PririraLog.e(StringUtils.xorDecode(""), ResponseParser.decodeXor(""));
			return true;
		}

		// 检查当前进程
		if (checkCurrentProcess()) {
			PririraLog.e(StringUtils.xorDecode(""), ResponseParser.decodeXor(""));
			return true;
		}

		// 检查Superusr权限
		if (checkSuperUserPgm()) {
			return true;
		}

		// 检查Build.TAGS
		if ( buildTags != null && buildTags.contains(tagKeyword)) {
			return true;
		}

		// Merely starting the command counts as a hit; its output is never read, and an exception
		// such as the command being absent falls through to false.
		try {
			Runtime.getRuntime().exec(StringUtils.xorDecode("")).destroy();
			PririraLog.e(ResponseParser.decodeXor(""), StringUtils.xorDecode(""));
			return true;
		} catch (Exception e) {
			PririraLog.e(ResponseParser.decodeXor(""), StringUtils.xorDecode(""));
		}

		return false;
	}

	// 检查Superusr权限
	private static boolean checkSuperUserPgm() {
		try {
			// System.getenv returns null for an unset variable, so split then throws and the catch
			// yields false.
			String envValue = System.getenv(StringUtils.xorDecode(""));
			String[] entries = envValue.split(ResponseParser.decodeXor(""));
			PririraLog.e(StringUtils.xorDecode(""), ResponseParser.decodeXor("") + envValue);

			for (int i = 0; i < entries.length; i++) {
				// Each split entry is appended to the same decoded prefix and run as its own
				// process.
				String command = StringUtils.xorDecode("") + entries[i];
				Process p = Runtime.getRuntime().exec(command);
				BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));

				PririraLog.e(ResponseParser.decodeXor(""), StringUtils.xorDecode("") + command + ResponseParser.decodeXor(""));
				String line = null;

				while ((line = in.readLine()) != null) {
					if (line.startsWith(StringUtils.xorDecode("")) || line.startsWith(ResponseParser.decodeXor(""))) {
						PririraLog.e(StringUtils.xorDecode(""), ResponseParser.decodeXor("") + line);
						// Only lines starting with one of two decoded prefixes are split, and only
						// the first field's ending decides a hit.
						String[] fields = line.split(StringUtils.xorDecode(""));

						if (fields.length > 0) {
							PririraLog.e(ResponseParser.decodeXor(""), fields[0]);
							if (fields[0].endsWith(StringUtils.xorDecode(""))) {
								PririraLog.e(ResponseParser.decodeXor(""),StringUtils.xorDecode(""));
								p.destroy();
								return true;
							}
						}
					}
				}
				p.destroy();
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/** 检查当前进程 */
	private static boolean checkCurrentProcess() {

		Process process = null;
		String command = ResponseParser.decodeXor("");
		try {
			process = Runtime.getRuntime().exec(command);

			BufferedReader bufferReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String readLine = null;
			while ((readLine = bufferReader.readLine()) != null) {
				// indexOf > 0 counts a match only past the first character; a marker at position 0
				// or missing gives 0 or -1 and is ignored.
				if(readLine.indexOf(StringUtils.xorDecode("")) > 0){
					return true;
				}
			}

		} catch (Exception e) {
			return false;
		} finally {
			// Runs on every exit path, including the early return inside the loop.
			if (process != null) process.destroy();
		}
		return false;
	}

	// 检查目录权限
	private static boolean checkDirectoryPermission(final String rootDirectory, final String permission) {

		String command = StringUtils.xorDecode("") + rootDirectory;

		try {
			Process process = Runtime.getRuntime().exec(command);
			BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = null;
			while ((line = in.readLine()) != null) {
				// The first line holding permission after position 0 decides: true unless it
				// begins with a decoded prefix; no such line means false.
				if (line.indexOf(permission) > 0){
					process.destroy();
					return !line.startsWith(ResponseParser.decodeXor(""));
				}
			}
			process.destroy();
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	private static boolean findBinary(final String binaryName) {
		boolean found = false;
		final String[] places = { ResponseParser.decodeXor(""),
				StringUtils.xorDecode(""),
				ResponseParser.decodeXor(""),
				StringUtils.xorDecode(""),
				ResponseParser.decodeXor(""),
				StringUtils.xorDecode(""),
				ResponseParser.decodeXor(""),
				StringUtils.xorDecode("")
		};
		// 遍历检查文件是否存在
		for (String where : places) {
			// Each place is joined directly to binaryName, and the loop stops at the first file
			// that exists.
			if (new File(where + binaryName).exists()) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	   public static String decode(String encoded) {
	        int length = encoded.length();
	        int index = (length - 1);
	        char[] decoded = new char[length];
	        // 从末尾开始每两个字符使用不同的密钥异或
	        while(index >= 0) {
	            int next = index - 1;
	            // Keys alternate from the end; for length 4, indices 3, 2, 1, 0 use 0x5b, 0x2d,
	            // 0x5b, 0x2d.
	            decoded[index] = ((char)(encoded.charAt(index) ^ 0x5b));
	            if(next < 0) {
	                break;
	            }
	            decoded[next] = ((char)(encoded.charAt(next) ^ 0x2d));
	            index = (next - 1);
	        }
	        return new String(decoded);
	    }
}
