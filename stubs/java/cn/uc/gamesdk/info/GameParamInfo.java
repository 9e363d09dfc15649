package cn.uc.gamesdk.info;

/**
 * Stand-in for the UC game SDK (not served here): only what UCSdkAgentImpl calls.
 */
public class GameParamInfo {
	public int cpId;
	public int gameId;
	public int serverId;
	public FeatureSwitch featureSwitch;

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setFeatureSwitch(FeatureSwitch featureSwitch) {
		this.featureSwitch = featureSwitch;
	}
}
