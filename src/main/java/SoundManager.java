/*
 * Plays eight short WAV effects through MIDP media Players, at most one at a time. The constructor
 * loads every clip up front, realizing and prefetching each Player and fetching its VolumeControl;
 * every play method first calls stopAll, rebuilds its Player if it is still null, then starts it.
 * The static volume is shared by all instances and is applied only when the showhand and open
 * clips start. Failures are printed and swallowed, so a clip that failed to load is tried again on
 * its next play.
 */
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class SoundManager {
    /**
     * Multiplied by 5 when applied, so the default 15 sets a level of 75; VolumeControl levels run
     * 0 to 100, so values above 20 reach the top.
     */
    static int volume = 15;
    static boolean soundOn = true;
    
    /**
     * Each effect has a Player and its VolumeControl; a Player stays null until it is created, and
     * a VolumeControl is null when the Player offers none.
     */
    Player dealPlayer=null;
    VolumeControl dealVolume;
    Player firePlayer=null;
    VolumeControl fireVolume;
    Player followPlayer=null;
    VolumeControl followVolume;
    Player jettonPlayer=null;
    VolumeControl jettonVolume;
    Player menuPlayer=null;
    VolumeControl menuVolume;
    Player passPlayer=null;
    VolumeControl passVolume;
    Player showhandPlayer=null;
    VolumeControl showhandVolume;
    Player openPlayer=null;
    VolumeControl openVolume;
    
    public SoundManager() {
        // Loading runs during construction, so building a SoundManager waits until all eight clips
        // are read and prefetched.
        load();
    }
    
    public void load() {
        // One try covers all eight loads, so an exception stops at that clip and leaves every
        // later Player null; the play methods create those on demand.
        try {
        	// realize and prefetch acquire the decoder and audio resources now, so the first start
        	// has less delay.
        	dealPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/dealcard.wav"), "audio/x-wav");
        	dealPlayer.realize();
        	dealPlayer.prefetch();
        	// The short control name resolves in the javax.microedition.media.control package; a
        	// null result is checked before use only by playShowhand and playOpen.
        	dealVolume=(VolumeControl)dealPlayer.getControl("VolumeControl");
        	
        	firePlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/fire.wav"), "audio/x-wav");
        	firePlayer.realize();
        	firePlayer.prefetch();
        	fireVolume=(VolumeControl)firePlayer.getControl("VolumeControl");
        	
        	followPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/follow.wav"), "audio/x-wav");
        	followPlayer.realize();
        	followPlayer.prefetch();
        	followVolume=(VolumeControl)followPlayer.getControl("VolumeControl");        	
               
        	jettonPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/jetton.wav"), "audio/x-wav");
        	jettonPlayer.realize();
        	jettonPlayer.prefetch();
        	jettonVolume=(VolumeControl)jettonPlayer.getControl("VolumeControl");
        	
        	menuPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/menu.wav"), "audio/x-wav");
        	menuPlayer.realize();
        	menuPlayer.prefetch();
        	menuVolume=(VolumeControl)menuPlayer.getControl("VolumeControl");
        	
        	passPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/pass.wav"), "audio/x-wav");
        	passPlayer.realize();
        	passPlayer.prefetch();
        	passVolume=(VolumeControl)passPlayer.getControl("VolumeControl");
        	
        	showhandPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/showhand.wav"), "audio/x-wav");
        	showhandPlayer.realize();
        	showhandPlayer.prefetch();
        	showhandVolume=(VolumeControl)showhandPlayer.getControl("VolumeControl");
        	
        	openPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/open.wav"), "audio/x-wav");
        	openPlayer.realize();
        	openPlayer.prefetch();
        	openVolume=(VolumeControl)openPlayer.getControl("VolumeControl");
                        
        } catch (Exception e) {
        	// Only the stack trace is printed; the manager keeps working with whichever clips
        	// loaded.
        	e.printStackTrace();
        }
    }    

    public void playDeal() {
    	// Stopping and rewinding every clip first means a new effect cuts off any one still
    	// playing.
    	stopAll();
        try {
            // Created here when load failed before reaching this clip.
            if(dealPlayer==null) {
            	dealPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/dealcard.wav"), "audio/x-wav");
            	dealPlayer.realize();
            	dealPlayer.prefetch();
            	dealVolume=(VolumeControl)dealPlayer.getControl("VolumeControl");
            }
            // start returns at once and plays in the background; stopAll has rewound the clip, so
            // it plays from the beginning.
            dealPlayer.start();
            
        } catch (Exception e) {
        	// A failed creation or start is printed and dropped, so the Player may stay null and
        	// the next play tries again.
        	e.printStackTrace();
        }
    }
    
    public void playFire() {
    	stopAll();
        try {
            if(firePlayer==null) {
            	firePlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/fire.wav"), "audio/x-wav");
            	firePlayer.realize();
            	firePlayer.prefetch();
            	fireVolume=(VolumeControl)firePlayer.getControl("VolumeControl");
            }
            firePlayer.start();
        } catch (Exception e) {
        	e.printStackTrace();
        }
   
    }
    
    public void playFollow() {
    	stopAll();
        try {
            if(followPlayer==null) {
            	followPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/follow.wav"), "audio/x-wav");
            	followPlayer.realize();
            	followPlayer.prefetch();
            	followVolume=(VolumeControl)followPlayer.getControl("VolumeControl");
            }
            followPlayer.start();
        } catch (Exception e) {
        	e.printStackTrace();
        }
   
    }
    
    public void playJetton() {
    	stopAll();
        try {
            if(jettonPlayer==null) {
            	jettonPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/jetton.wav"), "audio/x-wav");
            	jettonPlayer.realize();
            	jettonPlayer.prefetch();
            	jettonVolume=(VolumeControl)jettonPlayer.getControl("VolumeControl");
            }
            jettonPlayer.start();
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    public void playMenu() {
    	stopAll();
        try {
            if(menuPlayer==null) {
            	menuPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/menu.wav"), "audio/x-wav");
            	menuPlayer.realize();
            	menuPlayer.prefetch();
            	menuVolume=(VolumeControl)menuPlayer.getControl("VolumeControl");
            }
            menuPlayer.start();
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    public void playPass() {
    	stopAll();
        try {
            if(passPlayer==null) {
            	passPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/pass.wav"), "audio/x-wav");
            	passPlayer.realize();
            	passPlayer.prefetch();
            	passVolume=(VolumeControl)passPlayer.getControl("VolumeControl");
            }
            passPlayer.start();
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    public void playShowhand() {
    	stopAll();
        try {
            if(showhandPlayer==null) {
            	showhandPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/showhand.wav"), "audio/x-wav");
            	showhandPlayer.realize();
            	showhandPlayer.prefetch();
            	showhandVolume=(VolumeControl)showhandPlayer.getControl("VolumeControl");
            }
            // Only this clip and the open clip take the current volume, read at each start, so a
            // setVolume call applies on their next play.
            if(showhandVolume!=null){
            	showhandVolume.setLevel(volume*5);
            }
            showhandPlayer.start();
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    public void playOpen() {
    	stopAll();
        try {
            if(openPlayer==null) {
            	openPlayer=javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/open.wav"), "audio/x-wav");
            	openPlayer.realize();
            	openPlayer.prefetch();
            	openVolume=(VolumeControl)openPlayer.getControl("VolumeControl");
            }
            // If the Player offers no VolumeControl, the clip plays at whatever level it already
            // has.
            if(openVolume!=null){
            	openVolume.setLevel(volume*5);
            }
            openPlayer.start();
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    /**
     * Each stop has its own try block, so one failing player does not keep the rest from stopping.
     * A stopped clip is rewound, so its next start plays it from the beginning.
     */
    public void stopAll(){
    	// A null Player is skipped, so stopAll works before any clip has been created.
    	if(dealPlayer!=null){
    		try {
				dealPlayer.stop();
				dealPlayer.setMediaTime(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	if(firePlayer!=null){
    		try {
				firePlayer.stop();
				firePlayer.setMediaTime(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	if(followPlayer!=null){
    		try {
				followPlayer.stop();
				followPlayer.setMediaTime(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	if(jettonPlayer!=null){
    		try {
				jettonPlayer.stop();
				jettonPlayer.setMediaTime(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	if(menuPlayer!=null){
    		try {
				menuPlayer.stop();
				menuPlayer.setMediaTime(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	if(passPlayer!=null){
    		try {
				passPlayer.stop();
				passPlayer.setMediaTime(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	if(showhandPlayer!=null){
    		try {
    			showhandPlayer.stop();
    			showhandPlayer.setMediaTime(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	if(openPlayer!=null){
    		try {
    			openPlayer.stop();
    			openPlayer.setMediaTime(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    }
    
    public static  void setVolume(int v) {
        // Stores the value only; no Player changes until playShowhand or playOpen next runs.
        volume = v;
    }
    
    public static int getVolume() {
        return volume;
    }
}
