package com.elberel.game.agent.cplus;

import static org.cocos2dx.tc.GameTestSupport.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YWAgentTest {
	@Test
	public void login() throws Exception {
		startGame();
		YWAgent.login();
		String line = waitGameLine();
		System.out.println(line);
		assertTrue(line.startsWith("nativeLoginSuc "));
	}
}
