/*
 * Bridges an AIR extension to the GameCircle client for achievements, leaderboards and
 * Whispersync, with all state held in static fields. init must run first: it stores the activity
 * and FREContext, starts the client and builds the shared blob callback that each sync request
 * uses. Service and sync outcomes reach ActionScript as status events such as "ready",
 * "oldSyncData" and "newSyncData". Synced save data is also mirrored in the activity's private
 * preferences under "whisperSyncData". setCloudData and incoming cloud data both write it, and
 * getCloudData reads it back.
 */
package com.priretra.ane.gamecircle;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.AGResponseHandle;
import com.amazon.ags.api.AmazonGames;
import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.ErrorCode;
import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.achievements.UpdateProgressResponse;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import com.amazon.ags.api.leaderboards.SubmitScoreResponse;
import com.amazon.ags.api.whispersync.SynchronizeBlobCallback;
import com.amazon.ags.api.whispersync.SynchronizeBlobProgressRequest;
import com.amazon.ags.api.whispersync.SynchronizeBlobRequest;
import com.amazon.ags.api.whispersync.WhisperSyncClient;
import com.amazon.ags.constants.whispersync.ConflictStrategy;

import java.util.EnumSet;

public class GameCircleWrapper {
	/**
	 * Built once in init and passed to both the full synchronize request and the progress request,
	 * so both report through the same log lines and events.
	 */
	private static SynchronizeBlobCallback _blobCallback;
	private static FREContext _context;
	private static AmazonGames _agsGameClient;
	private static Activity _baseActivity;
	/**
	 * onServiceReady sets this and onServiceNotReady clears it.
	 */
	private static boolean _serviceReady;
	
	//----------------
	public GameCircleWrapper() {
	}
	
	/**
	 * Must be called before any other method here, since they all read the client, callback or
	 * activity it sets; a second call replaces every one of them.
	 */
	public static void init(Activity baseActivity, FREContext context) {
		_context = context;
		_baseActivity = baseActivity;
		
		// Only these three features are requested, matching the achievements, leaderboards and
		// Whispersync clients fetched below.
		EnumSet<AmazonGamesFeature> agsGameFeatures = EnumSet.of(
				AmazonGamesFeature.Achievements, 
				AmazonGamesFeature.Whispersync,
				AmazonGamesFeature.Leaderboards
		);
		
		AmazonGamesCallback agsGameCallback = new AmazonGamesCallback() {
			@Override
			public void onServiceReady() {
				Log.v("GameCircleWrapper", "onServiceReady");
				// Status code "ready" tells the ActionScript side the service has come up.
				_context.dispatchStatusEventAsync("ready", "");
				_serviceReady = true;
			}

			@Override
			public void onServiceNotReady(AmazonGamesStatus reason) {
				Log.v("GameCircleWrapper", "onServiceNotReady " + reason.toString());
				// Any not-ready report, whatever its reason, makes isReady return false until the
				// next onServiceReady.
				_serviceReady = false;
				
				// no status is acted on yet
				switch (reason) {
					case INITIALIZING:
						break;
					case SERVICE_CONNECTED:
						break;
					case SERVICE_DISCONNECTED:
						break;
					case CANNOT_BIND:
						break;
					case INVALID_SESSION:
						break;
					case CANNOT_AUTHORIZE:
						break;
					case NOT_AUTHORIZED:
						break;
					case SERVICE_NOT_OPTED_IN:
						break;
					case NOT_AUTHENTICATED:
						break;
					default:
						break;
				}
			}
		};
	
		// Started with the Application rather than the Activity; the callbacks above fire later,
		// so _serviceReady keeps its default false until then.
		_agsGameClient = AmazonGamesClient.initialize(_baseActivity.getApplication(), agsGameCallback, agsGameFeatures);
		
		_blobCallback = new SynchronizeBlobCallback(){
			@Override
			public void onAlreadySynchronized() { // local == cloud
				//event: currentData is up to date
				Log.v("GameCircleWrapper", "onAlreadySynchronized");
				
				// Tells ActionScript that the copy returned by getCloudData already matches the
				// cloud.
				_context.dispatchStatusEventAsync("oldSyncData", "");
			}
			
			@Override
			public void onConflictDeferral() {
				//event: conflict found, user chose to defer
				Log.v("GameCircleWrapper", "onConflictDeferral");
			}
			
			@Override
			public void onGameUploadSuccess() { // cloud == local
				//event: whispersync has successfully uploaded data
				Log.v("GameCircleWrapper", "onGameUploadSuccess");
			}
			
			@Override
			public void onSynchronizeFailure(ErrorCode errorCode) {
				//event: failure syncing data to the cloud
				Log.v("GameCircleWrapper", "onSynchronizeFailure");
			}
			
			@Override
			public boolean onNewGameData(byte[] data) {
				//event: newer data found in the cloud
				Log.v("GameCircleWrapper", "onNewGameData " + data.length);
			    
				// Cloud bytes replace the stored copy, decoded with the platform default charset,
				// the same one setCloudData encodes with.
				SharedPreferences.Editor toDisk = _baseActivity.getPreferences(Activity.MODE_PRIVATE).edit();
				toDisk.putString("whisperSyncData", new String(data));
				// commit writes synchronously, so a getCloudData call made in response to the
				// event below already sees the new data.
				toDisk.commit();
				
				if(_context != null)
					_context.dispatchStatusEventAsync("newSyncData", "");
				
				return true;
			}
		};
	}
	
	/**
	 * Reflects only the latest service callback, and is false before the first one.
	 */
	public static boolean isReady()
	{
		return _serviceReady;
	}
	
	//----------------
	public static void showAchievements() {
		AchievementsClient acClient = _agsGameClient.getAchievementsClient();
		acClient.showAchievementsOverlay();
	}
	
	public static void updateAchievement(String achievement, double progress) {
		AchievementsClient acClient = _agsGameClient.getAchievementsClient();
		
		// progress arrives as double and is narrowed to float for the achievements client.
		AGResponseHandle<UpdateProgressResponse> handle = acClient.updateProgress(achievement, (float)progress);
		handle.setCallback(new AGResponseCallback<UpdateProgressResponse>() {

			@Override
			public void onComplete(UpdateProgressResponse result) {
				if (result.isError()) 
				{
				}
			}
    	});
	}
	
	//----------------
	public static void showLeaderboard(String leaderboard) {
		LeaderboardsClient lbClient = _agsGameClient.getLeaderboardsClient();
		lbClient.showLeaderboardOverlay(leaderboard);
	}
	
	public static void submitScore(String leaderboard, Double score) {
		LeaderboardsClient lbClient = _agsGameClient.getLeaderboardsClient();
		
		// Scores go out as whole numbers: longValue truncates toward zero, so 12.9 is sent as 12
		// and -3.7 as -3; score must be non-null.
		AGResponseHandle<SubmitScoreResponse> handle = lbClient.submitScore(leaderboard, score.longValue());
		handle.setCallback(new AGResponseCallback<SubmitScoreResponse>() {

			@Override
			public void onComplete(SubmitScoreResponse result) {
				if (result.isError()) 
				{
				}
			}
    	});
	}
	
	//----------------
	public static void syncCloud() {
		WhisperSyncClient whisperSync = _agsGameClient.getWhisperSyncClient();
		SynchronizeBlobRequest syncBlobRequest = new SynchronizeBlobRequest(_blobCallback);
	    // Conflicts are set to resolve to the cloud copy rather than the local one.
	    syncBlobRequest.setConflictStrategy(ConflictStrategy.AUTO_RESOLVE_TO_CLOUD);
	    whisperSync.synchronize(syncBlobRequest);
	}
	
	public static void setCloudData(String description, String data) {
		WhisperSyncClient whisperSync = _agsGameClient.getWhisperSyncClient();
		SynchronizeBlobProgressRequest syncBlobRequest = new SynchronizeBlobProgressRequest(_blobCallback);
	    syncBlobRequest.setData(data.getBytes());
	    syncBlobRequest.setDescription(description);
	    // The local preference is written right after the request is handed over, without waiting
	    // for the sync result, so getCloudData returns this data immediately.
	    whisperSync.synchronizeProgress(syncBlobRequest);
	    
	    SharedPreferences.Editor toDisk = _baseActivity.getPreferences(Activity.MODE_PRIVATE).edit();
		toDisk.putString("whisperSyncData", data);
		toDisk.commit();
	}
	
	public static String getCloudData(){
		// Returns null until setCloudData or incoming cloud data has stored something.
		return _baseActivity.getPreferences(Activity.MODE_PRIVATE).getString("whisperSyncData", null);
	}
	
}
