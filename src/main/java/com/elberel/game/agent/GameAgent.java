/*
 * Lazily creates one shared SdkAgentAdapter and returns it as the game's agent.
 */
package com.elberel.game.agent;

public class GameAgent {
	
	private static IGameAgent _inst = null;
	public static IGameAgent inst(){
		if(_inst == null){
			_inst = new SdkAgentAdapter();
		}
		
		return _inst;
	}

}
