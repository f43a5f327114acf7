/*
 * Maps each GameCircle function name to a BasicFunction subclass. Each subclass reads its
 * arguments in order and calls the matching static GameCircleWrapper method. getFunctions first
 * passes the context's activity and the context itself to GameCircleWrapper.init. That means init
 * has already run before any function in the returned map can be called. isReady and getCloudData
 * return a value to the caller, and the rest return null.
 */
package com.priretra.ane.gamecircle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class GameCircleExtensionContext extends FREContext {

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {

		GameCircleWrapper.init(getActivity(), this);
		
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put("isReady", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				setResult(GameCircleWrapper.isReady());
			}
		});

		functionMap.put("showAchievements", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				GameCircleWrapper.showAchievements();
			}
		});

		functionMap.put("updateAchievement", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				String achievement = getString();
				// getDouble returns a primitive that is boxed into Double here, and a missing
				// argument gives 0.0.
				Double progress = getDouble();
				GameCircleWrapper.updateAchievement(achievement, progress);
			}
		});

		functionMap.put("showLeaderboard", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				String leaderboard = getString();
				GameCircleWrapper.showLeaderboard(leaderboard);
			}
		});

		functionMap.put("submitScore", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				String leaderboard = getString();
				Double score = getDouble();
				GameCircleWrapper.submitScore(leaderboard, score);
			}
		});

		functionMap.put("setCloudData", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				// The description is read before the data, so callers pass the two arguments in
				// that order.
				String description = getString();
				String data = getString();
				GameCircleWrapper.setCloudData(description, data);
			}
		});

		functionMap.put("getCloudData", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				setResult(GameCircleWrapper.getCloudData());
			}
		});

		functionMap.put("syncCloud", new BasicFunction()
		{
			@Override
			protected void processCall()
			{
				GameCircleWrapper.syncCloud();
			}
		});

		return functionMap;
	}
}
