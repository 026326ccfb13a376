package com.pririra.sample.common;

public class Constants {

	/** host:port of the access server; the stand-in in stubs/ listens here on this machine. */
	public static final String PRIRIRA_ACCESS_SERVER = "localhost:18601";
}
