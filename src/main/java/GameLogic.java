/*
 * Runs the game on its own thread as a frame loop. run calls update, repaints, and then clears the
 * canvas's key flags, so each flag is read by at most one update. update first holds everything
 * while the pause overlay is up. It then advances a screen transition (phase 3 covers, 2 swaps
 * screens through enterScreen, 1 uncovers), and otherwise dispatches on canvas.screenState to one
 * handler per screen. The account screens copy values between the canvas's record arrays and the
 * current account and persist them through saveRecords. At the table, canvas.gameState steps
 * through dealing, choosing who speaks, each seat's action, apply and settle, which share round,
 * spent, pending and the hands.
 */
import java.util.Random;

/**
 * The game thread. Each frame it reads the canvas's key flags, moves the canvas's state fields,
 * repaints, and then clears the one-shot keys. The canvas only draws what is set here.
 */
public class GameLogic extends Thread {
	/**
	 * The canvas holds the key flags read each frame and every value the screens draw; the
	 * handlers below write those values directly.
	 */
	GameCanvas canvas;
	Game game;
	SoundManager soundManager;   //唯一的声音管理器

	/**
	 * Element 0 of each hand is the hole card, dealt face down; faceUp and the choice of who
	 * speaks first skip it.
	 */
	CardList[] handLists = new CardList[4];  //各座位的手牌，下标 = 座位 - 1
	boolean[] folded = new boolean[4];       //各座位是否已弃牌
	Round round = new Round();
	/**
	 * The chip slots form a ring of 20 filled by placeChips. newHand clears chipX to 0 and every
	 * placed chip gets an x of 70 or more, so 0 marks a slot with no chip.
	 */
	int[] chipX = new int[20];   //桌上筹码的位置，0为空
	int[] chipY = new int[20];
	int[] chipRow = new int[20]; //筹码的种类 0..3 = 10, 50, 100, 500

	boolean running = true;
	Random random = new Random();
	/**
	 * Stays -1 until an account is activated, and goes back to -1 when that account is deleted;
	 * saveAccount does nothing while it is negative.
	 */
	int activeSlot = -1;  //当前帐号所在的记录位置
	int menuItem = 0;     //主菜单上次选中的项
	/**
	 * Counts frames since the last change of table state. States wait on it, for example 12 frames
	 * before betting starts and 8 frames to show an action.
	 */
	int timer;            //牌局中各状态的计时帧

	//牌桌
	boolean challenge;    //千王争霸，所有金额加倍
	/**
	 * 2 at a challenge table and 1 in the hall; it scales the ante, every chip value, maxStake and
	 * the betting limits.
	 */
	int mult = 1;
	/**
	 * newHand keeps only cards whose rank is at least this value; the hall's first table and every
	 * challenge pass 8, and the hall's other table passes 2.
	 */
	int lowRank = 2;      //28张牌时从8开始
	CardList cards = new CardList();  //牌堆
	/**
	 * The ante is kept out so settle can charge it separately, making a seat's loss its ante plus
	 * spent.
	 */
	int[] spent = new int[4];  //各座位本局的下注，不含底注
	/**
	 * limit() adds the first-round and second-round caps to this value.
	 */
	int stageBase;        //本轮开始时的最高下注
	/**
	 * apply decrements it after every action and resets it to the number of live seats on each
	 * raise; the betting round ends when it reaches 0.
	 */
	int pending;          //本轮还要行动的座位数
	/**
	 * Action codes follow offered: 0 bet or raise, 1 all-in, 2 call, 3 fold, 4 check.
	 */
	int action, amount;   //正在显示的动作和它的金额
	int winner;           //本局赢家的座位
	int chipSlot;         //下一个筹码放在桌上的位置
	/**
	 * Set by settle when a challenge opponent can no longer pay the ante; the continue prompt then
	 * leaves the table instead of dealing again.
	 */
	boolean beaten;       //挑战的对手已被击败
	/**
	 * -1 means nothing is pending; enterScreen(7) shows the message once and then resets it.
	 */
	int ladderMessage = -1;  //回到挑战画面时显示的resultMessages

	//各过场样式盖满屏幕所需的unitSize
	static final int[] TRANSITION_SIZE = {8, 10, 33, 27, 14};
	//读取画面中载入图片的进度点
	static final int[] LOAD_STAGES = {5, 8, 16, 20, 24, 29, 35, 44};
	//新帐号里大厅电脑的赌本，和各挑战对手的最少金额
	static final int HALL_BANKROLL = 5000;
	/**
	 * Indexed by opponent 0..7. createAccount also stores these as each opponent's starting
	 * bankroll after the three hall entries, and ladderMessage requires at least this many coins
	 * before a challenge.
	 */
	static final int[] CHALLENGE_MIN = {2000, 5000, 10000, 20000, 40000, 80000, 100000, 200000};
	static final int TEXT_WIDTH = 150;  //规则和帮助页的文字宽度
	static final int LADDER_WIDTH = 195;  //挑战画面下方文字的宽度
	/**
	 * Unscaled; table uses multiply it by mult. The hall lobby checks coins against it directly,
	 * which matches the hall ante because openTable sets mult to 1 there.
	 */
	static final int ANTE = 100;
	/**
	 * Chip values for rows 0..3, before scaling by mult.
	 */
	static final int[] CHIPS = {10, 50, 100, 500};
	//发牌动画每帧的步长，座位1..4（两人时座位2在上方）
	static final int[] DEAL_STEP_X = {8, 16, 10, 3};
	/**
	 * Indexed by the step that updateDeal chooses: the seat minus one, except that in a two-player
	 * game seat 2 uses index 2.
	 */
	static final int[] DEAL_STEP_Y = {16, 12, 4, 10};

	public GameLogic(GameCanvas canvas, Game game) {
		this.canvas = canvas;
		this.game = game;
		soundManager = new SoundManager();
		for (int i = 0; i < 4; i++) {
			handLists[i] = new CardList();
		}
		// 开始时欢迎画面显示第一个有帐号的记录
		for (int i = 6; i >= 0; i--) {
			// The loop runs downward and the last match wins, so selectedRow ends on the lowest
			// filled slot: with slots 1 and 4 filled it ends at 1. With no slot filled,
			// selectedRow is left as it is.
			if (!isEmptySlot(i)) {
				canvas.selectedRow = i;
			}
		}
		// When true, the welcome screen activates selectedRow rather than activeSlot.
		canvas.fromList = !canvas.allSlotsEmpty;
	}

	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			update();
			canvas.repaint();
			canvas.serviceRepaints();
			canvas.resetKeyState();
			long used = System.currentTimeMillis() - start;
			try {
				// Aims at about 90 ms per frame: if update and repaint took 30 ms it sleeps 60 ms.
				// It never sleeps less than 10 ms, even when a frame overruns.
				Thread.sleep(Math.max(10, 90 - used));
			} catch (InterruptedException e) {
			}
		}
	}

	//每帧的处理
	void update() {
		// 暂停画面显示时一切都不动，按任意键关闭
		if (canvas.overlayShown) {
			// While the pause overlay is up nothing else advances, not even the blink counters or
			// a transition.
			if (canvas.anyKeyFlag != 0) {
				canvas.closePause();
			}
			return;
		}
		// The derived counters change at different rates: bobFrame flips every second frame,
		// selectFrame every frame, and selectedJetton cycles through 0..3.
		canvas.blinkFrame++;
		canvas.bobFrame = canvas.blinkFrame / 2 % 2;
		canvas.selectFrame = canvas.blinkFrame % 2;
		canvas.selectedJetton = canvas.blinkFrame % 4;
		// On the main menu the return image slides left 10 pixels a frame until it is fully on
		// screen.
		if (canvas.returnShown && canvas.screenState == 3
				&& canvas.returnX > canvas.screenWidth - canvas.returnImage.getWidth()) {
			canvas.returnX -= 10;
		}
		// Phases 3 and 1 grow unitSize by an eighth of the style's full size, rounded up, and then
		// step down a phase. For size 33 that is 5 per frame and 7 frames; for size 8 it is 1 per
		// frame and 8 frames.
		if (canvas.phase == 3 || canvas.phase == 1) {
			int size = TRANSITION_SIZE[canvas.transitionStyle];
			canvas.unitSize += (size + 7) / 8;
			if (canvas.unitSize >= size) {
				canvas.unitSize = 0;
				canvas.phase--;
			}
			return;
		}
		// Midway, with the screen covered, the target screen becomes current and enterScreen
		// prepares it before uncovering starts.
		if (canvas.phase == 2) {
			canvas.screenState = canvas.nextScreen;
			enterScreen(canvas.screenState);
			canvas.unitSize = 0;
			canvas.phase = 1;
			return;
		}
		switch (canvas.screenState) {
		// splashFrame must exceed 30 on screen -3 and 20 on the others, so counting from 0 these
		// last 31 and 21 frames. The counter then resets for the next screen, and -1 steps into
		// loading screen 0.
		case -3:
		case -2:
		case -1:
			// 三个启动画面依次显示
			canvas.splashFrame++;
			if (canvas.splashFrame > (canvas.screenState == -3 ? 30 : 20)) {
				canvas.screenState++;
				canvas.splashFrame = 0;
			}
			break;
		case 0:
			// Loading calls loadStageImages when splashFrame equals a listed value. When it
			// reaches 48, it starts the move to screen 20, which waits for any key.
			for (int i = 0; i < LOAD_STAGES.length; i++) {
				if (LOAD_STAGES[i] == canvas.splashFrame) {
					canvas.loadStageImages(canvas.splashFrame);
				}
			}
			if (canvas.splashFrame < 48) {
				canvas.splashFrame++;
			} else {
				changeScreen(20);
			}
			break;
		case 20:
			if (canvas.anyKeyFlag != 0) {
				play(1);
				changeScreen(21);
			}
			break;
		case 21:
			updateWelcome();
			break;
		case 11:
			updateList();
			break;
		case 25:
			updateDelete();
			break;
		case 24:
			updateNewAccount();
			break;
		case 3:
			// pressed returns true only after its press animation has finished, so the chosen item
			// opens a few frames after fire.
			if (pressed(7)) {
				openMenuItem(canvas.optionIndex);
			}
			break;
		case 6:
		case 9:
			// Down only moves while another page exists. With 8 lines a page and lastLine 20,
			// offsets 0 and 1 move down (8 and 16 are at most 20), but offset 2 does not (24).
			if (canvas.upTapped != 0) {
				canvas.scrollUp();
			} else if (canvas.downTapped != 0
					&& (canvas.scrollOffset + 1) * canvas.linesPerPage <= canvas.lastLine) {
				canvas.scrollDown();
			} else if (canvas.softRightKey != 0 || canvas.fireTapped != 0) {
				play(1);
				changeScreen(3);
			}
			break;
		case 23:
			// 豪赌大厅：返回，28张或52张的牌桌
			if (pressed(3)) {
				// Option 0 goes back. Options 1 and 2 open a table only with at least one ante of
				// coins; otherwise the press does nothing.
				if (canvas.optionIndex == 0) {
					changeScreen(3);
				} else if (canvas.coins >= ANTE) {
					challenge = false;
					// Option 1 keeps ranks from 8 up and option 2 from 2 up.
					openTable(canvas.optionIndex == 1 ? 8 : 2);
				}
			}
			break;
		case 7:
			updateLadder();
			break;
		case 1:
			updateTable();
			break;
		case 10:
			// Left or right toggles between row 0 (sound on) and row 1 (off). Only OK or fire
			// stores the choice in soundOn; soft left leaves without changing it.
			if (canvas.leftTapped != 0 || canvas.rightTapped != 0) {
				play(0);
				canvas.selectedRow = 1 - canvas.selectedRow;
			} else if (canvas.softRightKey != 0 || canvas.fireTapped != 0) {
				SoundManager.soundOn = canvas.selectedRow == 0;
				play(1);
				changeScreen(3);
			} else if (canvas.softLeftKey != 0) {
				changeScreen(3);
			}
			break;
		}
	}

	//欢迎画面：第一次光临，或帐号的概况
	void updateWelcome() {
		// With no accounts, creating one is the only action available.
		if (canvas.allSlotsEmpty) {
			if (canvas.softLeftKey != 0) {
				openNewAccount();
			}
		} else if (canvas.softRightKey != 0 || canvas.fireTapped != 0) {
			// fromList is cleared after createAccount, which has already activated the new slot. A
			// negative slot means there is nothing to activate.
			int slot = canvas.fromList ? canvas.selectedRow : activeSlot;
			if (slot >= 0) {
				play(1);
				activate(slot);
				// menuItem 0 makes the main menu open on its first item.
				menuItem = 0;
				changeScreen(3);
			}
		} else if (canvas.softLeftKey != 0) {
			changeScreen(11);
		}
	}

	//帐号列表
	void updateList() {
		// Rows 0..6 are the seven save slots. An empty row accepts only soft left, which starts a
		// new account.
		if (canvas.upTapped != 0 && canvas.selectedRow > 0) {
			play(0);
			canvas.selectedRow--;
		} else if (canvas.downTapped != 0 && canvas.selectedRow < 6) {
			play(0);
			canvas.selectedRow++;
		} else if (isEmptySlot(canvas.selectedRow)) {
			if (canvas.softLeftKey != 0) {
				openNewAccount();
			}
		} else if (canvas.fireTapped != 0) {
			play(1);
			changeScreen(21);
		} else if (canvas.softRightKey != 0) {
			changeScreen(25);
		} else if (canvas.softLeftKey != 0) {
			changeScreen(21);
		}
	}

	//删除确认
	void updateDelete() {
		// Left picks 0 and right picks 1. enterScreen(25) starts at 1, so fire without moving
		// deletes nothing.
		if (canvas.leftTapped != 0 || canvas.rightTapped != 0) {
			play(0);
			canvas.confirmChoice = canvas.leftTapped != 0 ? 0 : 1;
		} else if (canvas.fireTapped != 0 || canvas.softLeftKey != 0) {
			if (canvas.fireTapped != 0 && canvas.confirmChoice == 0) {
				canvas.deleteRecord(canvas.selectedRow);
				// Dropping activeSlot stops saveAccount from writing the deleted account's values
				// into the emptied slot.
				if (canvas.selectedRow == activeSlot) {
					activeSlot = -1;
				}
				// 重新读取存档，刷新allSlotsEmpty
				canvas.loadRecords();
			}
			play(1);
			changeScreen(11);
		}
	}

	void openNewAccount() {
		// With newUser false, enterScreen(24) sets hasAvatar false, so the screen starts on the
		// avatar choice.
		canvas.newUser = false;
		canvas.optionIndex = 0;
		play(1);
		changeScreen(24);
	}

	//新建帐号：选头像，名字表单，确定后存入第一个空记录
	void updateNewAccount() {
		// hasAvatar is true only after the name form has returned with newUser set, and from then
		// on OK creates the account. Before that, the arrows pick one of four avatars in
		// optionIndex, fire shows a confirm prompt, and soft right opens the name form.
		if (canvas.softLeftKey != 0) {
			canvas.newUser = false;
			changeScreen(canvas.allSlotsEmpty ? 21 : 11);
		} else if (canvas.hasAvatar) {
			if (canvas.softRightKey != 0 || canvas.fireTapped != 0) {
				play(1);
				createAccount();
			}
		} else if (canvas.leftTapped != 0 && canvas.optionIndex > 0) {
			play(0);
			canvas.optionIndex--;
			canvas.showConfirm = false;
		} else if (canvas.rightTapped != 0 && canvas.optionIndex < 3) {
			play(0);
			canvas.optionIndex++;
			canvas.showConfirm = false;
		} else if (canvas.fireTapped != 0) {
			play(1);
			canvas.showConfirm = true;
		} else if (canvas.softRightKey != 0 && canvas.showConfirm) {
			// 表单只在nameFormOpen时处理命令
			canvas.nameFormOpen = true;
			new UserNameForm(canvas.display, canvas, 2).show();
		}
	}

	void createAccount() {
		// Takes the first slot holding the empty-name marker; it expects at least one such slot to
		// exist.
		int slot = 0;
		while (!isEmptySlot(slot)) {
			slot++;
		}
		canvas.recordNames[slot] = canvas.playerName;
		canvas.recordAvatars[slot] = canvas.avatarIndex;
		canvas.recordRanks[slot] = 0;
		// richBalance comes from the form's nameExists flag by way of enterScreen(24); without it
		// a new account starts with 1000 coins.
		canvas.recordCoins[slot] = canvas.richBalance ? 888888 : 1000;
		// Bankroll layout: entries 0..2 are the hall computers at 5000, and entries 3..10 are the
		// eight challenge opponents at their minimum amounts.
		for (int i = 0; i < 3; i++) {
			canvas.recordBankrolls[slot][i] = HALL_BANKROLL;
		}
		for (int k = 0; k < 8; k++) {
			canvas.recordBankrolls[slot][k + 3] = CHALLENGE_MIN[k];
		}
		canvas.saveRecords();
		canvas.allSlotsEmpty = false;
		// activate also sets selectedRow, and clearing fromList makes the welcome screen use
		// activeSlot.
		activate(slot);
		canvas.newUser = false;
		canvas.fromList = false;
		changeScreen(21);
	}

	//从记录读出当前帐号
	void activate(int slot) {
		// Loads the slot into the canvas fields; seatRemain receives all 11 bankrolls in the
		// layout that createAccount writes.
		activeSlot = slot;
		canvas.selectedRow = slot;
		canvas.selfName = canvas.recordNames[slot];
		canvas.avatarIndex = canvas.recordAvatars[slot];
		canvas.selfRank = canvas.recordRanks[slot];
		canvas.coins = canvas.recordCoins[slot];
		for (int i = 0; i < 11; i++) {
			canvas.seatRemain[i] = canvas.recordBankrolls[slot][i];
		}
	}

	//把当前帐号写回它的记录并存储
	void saveAccount() {
		if (activeSlot < 0) {
			return;
		}
		// The reverse of activate. It runs after every settled hand and on exit.
		canvas.recordCoins[activeSlot] = canvas.coins;
		canvas.recordRanks[activeSlot] = canvas.selfRank;
		for (int i = 0; i < 11; i++) {
			canvas.recordBankrolls[activeSlot][i] = canvas.seatRemain[i];
		}
		canvas.saveRecords();
	}

	boolean isEmptySlot(int slot) {
		// Unused and deleted slots carry the name "----".
		return canvas.recordNames[slot].compareTo("----") == 0;
	}

	//菜单式画面：方向键在items项间移动optionIndex，5先播放按下的动画，播完返回true
	boolean pressed(int items) {
		// Fire starts a press animation. pressFrame then counts 2 and 3, and on the third frame
		// after fire the call resets it and returns true; arrows are ignored meanwhile.
		if (canvas.pressFrame > 0) {
			if (++canvas.pressFrame > 3) {
				canvas.pressFrame = 0;
				return true;
			}
		} else if (canvas.upTapped != 0 || canvas.leftTapped != 0) {
			play(0);
			// Adding items - 1 wraps backward without a negative remainder: with 7 items, 0 goes
			// to 6.
			canvas.optionIndex = (canvas.optionIndex + items - 1) % items;
		} else if (canvas.downTapped != 0 || canvas.rightTapped != 0) {
			play(0);
			canvas.optionIndex = (canvas.optionIndex + 1) % items;
		} else if (canvas.fireTapped != 0) {
			play(1);
			canvas.pressFrame = 1;
		}
		return false;
	}

	void openMenuItem(int item) {
		// Remembered so that enterScreen(3) reselects this item on return.
		menuItem = item;
		switch (item) {
		case 0:
			changeScreen(6);
			break;
		case 1:
			changeScreen(10);
			break;
		case 2:
			// The hall opens with its first table option highlighted.
			canvas.optionIndex = 1;
			changeScreen(23);
			break;
		case 3:
			changeScreen(9);
			break;
		case 4:
			changeScreen(7);
			break;
		case 5:
			// The list opens on the current account, or on row 0 when none is active.
			canvas.selectedRow = Math.max(activeSlot, 0);
			changeScreen(11);
			break;
		case 6:
			// Exit saves before stopping the frame loop.
			saveAccount();
			running = false;
			game.quit();
			break;
		}
	}

	//开始过场，过场结束后进入target画面
	void changeScreen(int target) {
		canvas.nextScreen = target;
		// Each transition picks one of the five styles at random; update reads TRANSITION_SIZE at
		// this index.
		canvas.transitionStyle = random.nextInt(5);
		canvas.unitSize = 0;
		canvas.phase = 3;
	}

	//进入新画面时的准备
	void enterScreen(int screen) {
		// Every screen other than the main menu hides the return image and parks it at the right
		// edge, so it slides in again on the menu.
		if (screen != 3) {
			canvas.returnShown = false;
			canvas.returnX = canvas.screenWidth;
		}
		switch (screen) {
		case 3:
			canvas.optionIndex = menuItem;
			break;
		case 6:
			// wrapText fills the lines that the text pages scroll through.
			canvas.wrapText(canvas.ruleText, TEXT_WIDTH);
			break;
		case 9:
			canvas.wrapText(canvas.storyText, TEXT_WIDTH);
			break;
		case 10:
			// Settings open on the current state: row 0 for on, row 1 for off.
			canvas.selectedRow = SoundManager.soundOn ? 0 : 1;
			break;
		case 24:
			// 名字表单返回时带着newUser和nameExists
			canvas.hasAvatar = canvas.newUser;
			canvas.richBalance = canvas.nameExists;
			canvas.showConfirm = false;
			break;
		case 25:
			canvas.confirmChoice = 1;
			break;
		case 1:
			newHand();
			break;
		case 7:
			canvas.listY = 0;
			// Rank 9 means every opponent has been beaten, and the ending text for the player's
			// avatar replaces the ladder description.
			if (canvas.selfRank == 9) {
				canvas.wrapText(canvas.endingMessages[canvas.avatarIndex], LADDER_WIDTH);
			} else if (ladderMessage >= 0) {
				canvas.wrapText(canvas.resultMessages[ladderMessage], LADDER_WIDTH);
				ladderMessage = -1;
			} else {
				// Otherwise the grid highlights the next opponent to face, whose index is
				// selfRank.
				canvas.selectedRow = canvas.selfRank;
				canvas.wrapText(canvas.descriptions[canvas.selectedRow], LADDER_WIDTH);
			}
			break;
		}
	}

	//千王争霸：八个对手，最后是结局
	void updateLadder() {
		if (canvas.selfRank == 9) {
			// 结局文字向上滚动，滚完再从下面开始
			canvas.listY += 2;
			// For example, with fontHeight 12 and lastLine 10 the text returns to the top once
			// listY passes 175 + 140 = 315, which takes 158 frames.
			if (canvas.listY > 175 + canvas.lastLine * (canvas.fontHeight + 2)) {
				canvas.listY = 0;
			}
			if (canvas.fireTapped != 0 || canvas.softLeftKey != 0 || canvas.softRightKey != 0) {
				play(1);
				changeScreen(3);
			}
			return;
		}
		int row = canvas.selectedRow;
		// Opponents sit in two rows of four. Left and right step by one across 0..7, and up and
		// down step by four, so down from 2 goes to 6.
		if (canvas.leftTapped != 0 && row > 0) {
			row--;
		} else if (canvas.rightTapped != 0 && row < 7) {
			row++;
		} else if (canvas.upTapped != 0 && row >= 4) {
			row -= 4;
		} else if (canvas.downTapped != 0 && row < 4) {
			row += 4;
		}
		if (row != canvas.selectedRow) {
			play(0);
			canvas.selectedRow = row;
			canvas.wrapText(canvas.descriptions[row], LADDER_WIDTH);
		} else if (canvas.softRightKey != 0 || canvas.fireTapped != 0) {
			// Only the current opponent can be played, and only with enough coins; any other
			// choice shows the reason instead. A challenge table uses lowRank 8.
			int message = ladderMessage(row);
			if (message >= 0) {
				play(5);
				canvas.wrapText(canvas.resultMessages[message], LADDER_WIDTH);
			} else {
				play(1);
				canvas.opponentIndex = row;
				challenge = true;
				openTable(8);
			}
		} else if (canvas.softLeftKey != 0) {
			changeScreen(3);
		}
	}

	//能否挑战对手k：-1 可以，否则是resultMessages的下标
	int ladderMessage(int k) {
		// Opponents above the rank are not yet open (0), those below have already been beaten (1),
		// and the current one needs CHALLENGE_MIN coins (2 if short).
		if (k > canvas.selfRank) {
			return 0;
		}
		if (k < canvas.selfRank) {
			return 1;
		}
		return canvas.coins < CHALLENGE_MIN[k] ? 2 : -1;
	}

	void openTable(int low) {
		lowRank = low;
		// A challenge is one opponent at double stakes; the hall seats three computers at single
		// stakes.
		mult = challenge ? 2 : 1;
		canvas.playerCount = challenge ? 2 : 4;
		// 大厅的三个电脑用玩家没有选的三个头像
		int n = 0;
		// Avatars fill in ascending order, so a player with avatar 1 faces computers 0, 2 and 3.
		for (int a = 0; a < 4; a++) {
			if (a != canvas.avatarIndex) {
				canvas.seatAvatars[n++] = a;
			}
		}
		// gameState stays 0 until the transition reaches enterScreen(1), which calls newHand.
		canvas.gameState = 0;
		changeScreen(1);
	}

	//座位的赌本：玩家是coins，电脑在seatRemain里
	int bank(int seat) {
		// Hall seats 2..4 map to seatRemain 0..2. A challenge's seat 2 maps to the opponent's
		// entry, so opponent 7 uses seatRemain[10].
		if (seat == 1) {
			return canvas.coins;
		}
		return canvas.seatRemain[challenge ? canvas.opponentIndex + 3 : seat - 2];
	}

	void setBank(int seat, int value) {
		if (seat == 1) {
			canvas.coins = value;
		} else {
			canvas.seatRemain[challenge ? canvas.opponentIndex + 3 : seat - 2] = value;
		}
	}

	//新的一局：付底注，洗牌，开始发牌
	void newHand() {
		int ante = ANTE * mult;
		int players = canvas.playerCount;
		// Each kept card goes to a random index from 0 to the current size, which shuffles the
		// deck as it is built.
		cards.removeAllElements();
		for (int i = 1; i <= 52; i++) {
			Card card = new Card(i);
			if (card.rank >= lowRank) {
				cards.insertElementAt(card, random.nextInt(cards.size() + 1));
			}
		}
		// Zero x marks empty chip slots, so the previous hand's chips disappear.
		for (int i = 0; i < 20; i++) {
			chipX[i] = 0;
		}
		chipSlot = 0;
		// Starts at 1000 scaled, then shrinks to what the poorest seat can stake beyond the ante,
		// rounded down to a multiple of 10 * mult. For example, a hall bank of 655 gives (655 -
		// 100) / 10 * 10 = 550.
		canvas.maxStake = 1000 * mult;
		for (int seat = 1; seat <= 4; seat++) {
			int i = seat - 1;
			handLists[i].removeAllElements();
			folded[i] = seat > players;
			spent[i] = 0;
			canvas.stakes[i] = 0;
			if (seat <= players) {
				// 大厅的电脑付不起底注时重新拿到起始赌本
				if (seat > 1 && !challenge && bank(seat) < ante) {
					setBank(seat, HALL_BANKROLL);
				}
				// The ante is only drawn here; coins leave the banks in settle.
				placeChips(ante);
				// 一局最多下注不超过任何一家的赌本
				canvas.maxStake = Math.min(canvas.maxStake, (bank(seat) - ante) / (10 * mult) * 10 * mult);
			}
		}
		// The pot counts the antes of all seated players, although banks are charged only in
		// settle.
		canvas.pot = ante * players;
		canvas.stakeSpent = 0;
		canvas.topStake = 0;
		canvas.panelBet = 0;
		beaten = false;
		// Stage 0 is the opening deal of two cards each, and seat 1 receives the first card.
		round.stage = 0;
		round.seat = 1;
		canvas.dealX = 0;
		canvas.dealY = 0;
		canvas.dealFinished = false;
		// State 1 hands control to updateDeal.
		canvas.gameState = 1;
		timer = 0;
		play(3);
	}

	//在桌上放一个代表这笔钱的筹码
	void placeChips(int money) {
		// Picks the largest chip whose scaled value does not exceed the amount. At mult 1, 100
		// gives row 2 and 30 gives row 0, and anything from 500 up gives row 3.
		int row = 0;
		while (row < 3 && money >= CHIPS[row + 1] * mult) {
			row++;
		}
		// Places the chip at random, with x in 70..159 and y in 95..184; the slot index wraps
		// after 20, so the oldest chip is overwritten.
		chipX[chipSlot] = 70 + random.nextInt(90);
		chipY[chipSlot] = 95 + random.nextInt(90);
		chipRow[chipSlot] = row;
		chipSlot = (chipSlot + 1) % 20;
	}

	void updateTable() {
		// *键翻看自己的底牌
		if (canvas.starKey != 0 && handLists[0].size() > 0 && canvas.gameState != 8) {
			// Star flips the player's hole card on any table state except the showdown result
			// (state 8), where every hole card is already face up.
			Card hole = (Card) handLists[0].elementAt(0);
			hole.faceDown = !hole.faceDown;
		}
		timer++;
		switch (canvas.gameState) {
		case 1:
		case 2:
			updateDeal();
			break;
		case 7:
			// 宣布本轮后由明牌最大的一家先说话
			if (timer > 12) {
				// After 12 frames, the round's opening top stake is kept for limit(), and every
				// live seat owes an action.
				stageBase = canvas.topStake;
				pending = seatsInPlay();
				round.seat = 1;
				// The live seat with the best face-up cards speaks first. compareHands must return
				// 1 to take over, so ties keep the lower seat, and a folded seat 1 gives way to
				// the first live seat.
				for (int seat = 2; seat <= canvas.playerCount; seat++) {
					if (!folded[seat - 1] && (folded[round.seat - 1]
							|| compareHands(faceUp(seat), faceUp(round.seat)) == 1)) {
						round.seat = seat;
					}
				}
				startTurn();
			}
			break;
		case 3:
			updateChoice();
			break;
		case 4:
			updateChips();
			break;
		case 9:
		case 10:
			// Actions stay on screen for 8 frames before apply books them.
			if (timer > 8) {
				apply();
			}
			break;
		case 5:
		case 8:
			// Fire on either result (state 5 after everyone else folds, state 8 after a showdown)
			// moves to the continue prompt.
			if (canvas.fireTapped != 0) {
				canvas.gameState = 6;
			}
			break;
		case 6:
			if (canvas.softLeftKey != 0) {
				leaveTable();
			} else if (canvas.softRightKey != 0 || canvas.fireTapped != 0) {
				// Play at this table ends with a beaten opponent or with a player short of the
				// scaled ante.
				if (beaten || canvas.coins < ANTE * mult) {
					leaveTable();
				} else {
					newHand();
				}
			}
			break;
		}
	}

	void leaveTable() {
		canvas.gameState = 0;
		// Challenges return to the ladder, which shows any pending ladderMessage.
		changeScreen(challenge ? 7 : 3);
	}

	//发牌：每张牌飞到座位，画布到达时设dealFinished
	void updateDeal() {
		// 过场时画布也会设dealFinished，只认这张牌飞过之后的
		if (canvas.dealFinished && timer > 1) {
			canvas.dealFinished = false;
			timer = 0;
			// Cards come off index 0, and the first card a hand receives becomes its hole card.
			Card card = (Card) cards.elementAt(0);
			cards.removeElementAt(0);
			// 第一张是底牌
			card.faceDown = handLists[round.seat - 1].size() == 0;
			handLists[round.seat - 1].addElement(card);
			// When no seat is left to deal, this round of dealing is complete: the stage advances
			// and state 7 opens betting.
			int next = seatToDeal();
			if (next == 0) {
				round.stage++;
				canvas.gameState = 7;
			} else {
				round.seat = next;
				canvas.gameState = 2;
			}
			return;
		}
		// The deal sound plays at the start of each card's flight.
		if (canvas.dealX == 0) {
			play(2);
		}
		// For example, in a four-seat game seat 3 moves by 10 and 4 per frame; in a two-seat game
		// seat 2 also uses index 2.
		int step = canvas.playerCount == 2 && round.seat == 2 ? 2 : round.seat - 1;
		canvas.dealX += DEAL_STEP_X[step];
		canvas.dealY += DEAL_STEP_Y[step];
		canvas.dealFrame = (canvas.dealFrame + 1) % 4;
	}

	//下一张牌发给哪个座位，0表示这一轮发完了
	int seatToDeal() {
		// Hands need two cards in the opening deal and stage + 2 afterwards, so after the first
		// betting round they get a third card and after the third round a fifth.
		int want = round.stage == 0 ? 2 : round.stage + 2;
		int seat = 0;
		// Scanning from the highest seat down with <= picks the lowest-numbered live seat among
		// those with the fewest cards. Cards therefore go out round-robin from seat 1: with two
		// seats the order is 1, 2, 1, 2.
		for (int s = canvas.playerCount; s >= 1; s--) {
			if (!folded[s - 1] && handLists[s - 1].size() < want
					&& (seat == 0 || handLists[s - 1].size() <= handLists[seat - 1].size())) {
				seat = s;
			}
		}
		return seat;
	}

	int seatsInPlay() {
		int n = 0;
		for (int i = 0; i < canvas.playerCount; i++) {
			if (!folded[i]) {
				n++;
			}
		}
		return n;
	}

	//明牌：除去第一张底牌
	CardList faceUp(int seat) {
		// Works on a copy so the hand keeps its hole card; the hand must hold at least one card.
		CardList up = handLists[seat - 1].copy();
		up.removeElementAt(0);
		return up;
	}

	// 0 = 本轮第一次下注, 1 = 以后各轮没人下注, 2 = 有未跟的注, 3 = 不能再下注
	int betStage(int seat) {
		int i = seat - 1;
		// A seat that has reached maxStake is all-in and can only check or fold.
		if (spent[i] >= canvas.maxStake) {
			return 3;
		}
		if (canvas.topStake > spent[i]) {
			return 2;
		}
		// round.stage is 1 during the first betting round because updateDeal increments it before
		// betting starts.
		return round.stage == 1 ? 0 : 1;
	}

	//选项是否可用，与drawBetOptions点亮的一致：0 下注/加注 1 梭哈 2 跟注 3 弃牌 4 让牌
	boolean offered(int slot, int seat) {
		int stage = betStage(seat);
		if (stage == 3) {
			return slot == 3 || slot == 4;
		}
		if (slot == 3) {
			return true;
		}
		// There is room for more in the first round, where limit() caps raises instead, or when
		// the top stake is below maxStake.
		boolean room = round.stage == 1 || canvas.topStake < canvas.maxStake;
		if (stage == 2) {
			// Facing a bet in the first round allows raise or call but not all-in. Later rounds
			// allow raise, all-in or call when there is room, and only all-in when there is none.
			if (round.stage == 1) {
				return slot == 0 || slot == 2;
			}
			return room ? slot <= 2 : slot == 1;
		}
		// With nothing owed, the only offer besides fold is a bet, or all-in once the top stake
		// has reached maxStake; check is not offered here.
		return slot == (room ? 0 : 1);
	}

	//本轮下注后总额的上限：第一轮100，第二轮再加300，以后到maxStake
	int limit() {
		int cap = canvas.maxStake;
		if (round.stage == 1) {
			// For example, at mult 1 in round 2 with stageBase 100 the total may reach 400, but
			// never more than maxStake.
			cap = stageBase + ANTE * mult;
		} else if (round.stage == 2) {
			cap = stageBase + 3 * ANTE * mult;
		}
		return Math.min(cap, canvas.maxStake);
	}

	void startTurn() {
		int seat = round.seat;
		timer = 0;
		if (seat == 1) {
			canvas.betStage = betStage(1);
			canvas.selectedCol = 0;
			// Fold is always offered to a seat below maxStake and check to a seat at it, so this
			// loop stops at slot 4 at the latest.
			while (!offered(canvas.selectedCol, 1)) {
				canvas.selectedCol++;
			}
			canvas.gameState = 3;
		} else {
			// Computers decide at once, and their action is shown for 8 frames in state 10 before
			// apply.
			decide(seat);
			canvas.seatAction = action;
			canvas.gameState = 10;
		}
	}

	//玩家选下注项
	void updateChoice() {
		int col = canvas.selectedCol;
		if (canvas.upTapped != 0 || canvas.leftTapped != 0) {
			// Steps to the nearest offered slot in that direction; if there is none, col leaves
			// 0..4 and the selection stays where it was.
			while (--col >= 0 && !offered(col, 1)) {
			}
		} else if (canvas.downTapped != 0 || canvas.rightTapped != 0) {
			while (++col < 5 && !offered(col, 1)) {
			}
		} else if (canvas.fireTapped != 0) {
			if (col == 0) {
				canvas.panelBet = 0;
				canvas.selectedCol = 0;
				canvas.gameState = 4;
			} else {
				// All-in pays the rest up to maxStake, and call pays the difference to topStake.
				// With maxStake 1000, topStake 300 and 100 spent, that is 900 or 200; fold and
				// check pay 0.
				show(col, col == 1 ? canvas.maxStake - spent[0] : col == 2 ? canvas.topStake - spent[0] : 0);
			}
			return;
		}
		if (col >= 0 && col < 5 && col != canvas.selectedCol) {
			play(0);
			canvas.selectedCol = col;
		}
	}

	//筹码面板：0..3 加一个筹码，4 确定，5 返回
	void updateChips() {
		if ((canvas.upTapped != 0 || canvas.leftTapped != 0) && canvas.selectedCol > 0) {
			play(0);
			canvas.selectedCol--;
		} else if ((canvas.downTapped != 0 || canvas.rightTapped != 0) && canvas.selectedCol < 5) {
			play(0);
			canvas.selectedCol++;
		} else if (canvas.fireTapped != 0) {
			int col = canvas.selectedCol;
			if (col < 4) {
				int chip = CHIPS[col] * mult;
				// A chip is added only if the seat's total stays within limit(). In the first
				// round at mult 1 with stageBase 0, two 50s make 100 and a third is refused.
				if (spent[0] + canvas.panelBet + chip <= limit()) {
					play(3);
					canvas.panelBet += chip;
				}
			} else if (col == 4) {
				// 下注或加注必须超过当前最高注
				if (spent[0] + canvas.panelBet > canvas.topStake) {
					show(0, canvas.panelBet);
					canvas.panelBet = 0;
				}
			} else {
				// Back empties the panel and restarts the turn, which reselects the first offered
				// option in state 3.
				canvas.panelBet = 0;
				startTurn();
			}
		}
	}

	//玩家的动作先在座位上显示
	void show(int act, int money) {
		action = act;
		amount = money;
		canvas.seatAction = act;
		// State 9 holds for 8 frames, then apply runs.
		canvas.gameState = 9;
		timer = 0;
	}

	//电脑按牌力决定动作
	void decide(int seat) {
		int i = seat - 1;
		int stage = betStage(seat);
		// r adds chance: the seat folds when power + r is below 45 while facing a bet, or below 25
		// otherwise, so strong hands rarely fold.
		int r = random.nextInt(100);
		int power = strength(handLists[i]);
		// room is how far the top stake may still rise this round; unit is five of the smallest
		// chip, 50 at mult 1.
		int room = limit() - canvas.topStake;
		int unit = 5 * CHIPS[0] * mult;
		action = 4;
		amount = 0;
		if (stage == 3) {
			// At maxStake only checking is left.
			return;
		}
		if (power + r < (stage == 2 ? 45 : 25)) {
			action = 3;
		} else if (offered(1, seat) && (power > 150 && r < 25 || !offered(0, seat))) {
			action = 1;
			amount = canvas.maxStake - spent[i];
		} else if (offered(0, seat) && room >= CHIPS[0] * mult && (stage != 2 || power > 60 + r)) {
			action = 0;
			amount = canvas.topStake + Math.min(room, unit * (1 + power / 60)) - spent[i];
		} else {
			// Otherwise calls; with nothing owed, the amount is 0.
			action = 2;
			amount = canvas.topStake - spent[i];
		}
	}

	//牌力：牌型，前两张的间隔，下一张的听牌，最大的牌
	int strength(CardList hand) {
		HandEvaluator judge = canvas.handEvaluator;
		CardList sorted = hand.copy();
		judge.sortCards(sorted);
		int size = sorted.size();
		// The base is 50 per hand type plus twice the rank of the last card after sortCards, so a
		// pair whose last sorted card has rank 10 starts at 70.
		int power = handType(sorted) * 50 + ((Card) sorted.lastElement()).rank * 2;
		// Two cards add gapScore. Three or four cards add half of (100 minus the drawScore of the
		// newest card against the cards before it). Five cards add nothing.
		if (size == 2) {
			power += judge.gapScore((Card) sorted.elementAt(0), (Card) sorted.elementAt(1));
		} else if (size < 5) {
			CardList first = hand.copy();
			first.removeElementAt(size - 1);
			power += (100 - judge.drawScore(first, (Card) hand.lastElement())) / 2;
		}
		return power;
	}

	//执行显示完的动作，然后轮到下一家
	void apply() {
		int i = round.seat - 1;
		if (action == 3) {
			folded[i] = true;
			play(5);
		} else if (action == 4) {
			play(5);
		} else {
			// Bet, all-in and call all add their amount to spent and to the pot.
			spent[i] += amount;
			canvas.pot += amount;
			placeChips(amount);
			// A raise reopens the round: every live seat, the raiser included, owes an action
			// again, and the decrement below removes the raiser's own. With three live seats,
			// pending becomes 2.
			if (spent[i] > canvas.topStake) {
				canvas.topStake = spent[i];
				pending = seatsInPlay();
			}
			play(action == 1 ? 6 : action == 2 ? 4 : 3);
		}
		canvas.stakeSpent = spent[0];
		pending--;
		// A single live seat wins at once, without a showdown.
		if (seatsInPlay() == 1) {
			for (int seat = 1; seat <= canvas.playerCount; seat++) {
				if (!folded[seat - 1]) {
					winner = seat;
				}
			}
			settle();
			canvas.gameState = 5;
		} else if (pending > 0) {
			do {
				// Moves to the next live seat in a cycle: with four seats, seat 4 moves to 1.
				round.seat = round.seat % canvas.playerCount + 1;
			} while (folded[round.seat - 1]);
			startTurn();
		} else if (round.stage < 4) {
			// The round finished before the last card: deal the next card, starting at the seat
			// that seatToDeal picks.
			round.seat = seatToDeal();
			canvas.gameState = 2;
			timer = 0;
		} else {
			// 开牌：所有牌翻开，最大的牌赢
			winner = 0;
			// Every hole card is turned face up, folded seats included, but only live seats
			// compete; ties keep the lower seat.
			for (int seat = 1; seat <= canvas.playerCount; seat++) {
				Card hole = (Card) handLists[seat - 1].elementAt(0);
				hole.faceDown = false;
				if (!folded[seat - 1] && (winner == 0
						|| compareHands(handLists[seat - 1], handLists[winner - 1]) == 1)) {
					winner = seat;
				}
			}
			play(7);
			settle();
			canvas.gameState = 8;
		}
	}

	//结算：赢家拿走奖池，存档
	void settle() {
		int ante = ANTE * mult;
		for (int seat = 1; seat <= canvas.playerCount; seat++) {
			// Each seat's net result is minus its ante and bets, plus the pot for the winner: in
			// the hall, a winner who spent 300 toward a 1300 pot gains 900.
			int gain = -ante - spent[seat - 1];
			if (seat == winner) {
				gain += canvas.pot;
			}
			canvas.stakes[seat - 1] = gain;
			setBank(seat, bank(seat) + gain);
		}
		// 赢光对手的赌本就击败了他
		if (challenge && bank(2) < ante) {
			// Once the opponent's bankroll is below the doubled ante, selfRank moves to the next
			// opponent, or to 9 after the last, and the ladder will show resultMessages[1].
			beaten = true;
			canvas.selfRank = canvas.opponentIndex == 7 ? 9 : canvas.opponentIndex + 1;
			ladderMessage = 1;
		}
		// Saving after every hand keeps coins and bankrolls current in the store.
		saveAccount();
	}

	//牌型，按handNames的顺序由小到大；顺子和同花只算五张
	int handType(CardList hand) {
		HandEvaluator judge = canvas.handEvaluator;
		int size = hand.size();
		boolean five = size == 5;
		// Straights and flushes are checked only on five cards, so partial hands rank by sets and
		// pairs alone.
		if (five && judge.isFlush(hand) && judge.isStraight(hand)) {
			return 8;
		}
		if (size >= 4 && judge.isFourOfKind(hand)) {
			return 7;
		}
		boolean three = size >= 3 && judge.hasThreeOfKind(hand);
		int pairs = size >= 2 ? judge.countPairs(hand) : 0;
		// A full house needs three of a kind and countPairs reporting 2.
		if (three && pairs == 2) {
			return 6;
		}
		if (five && judge.isFlush(hand)) {
			return 5;
		}
		if (five && judge.isStraight(hand)) {
			return 4;
		}
		if (three) {
			return 3;
		}
		// Otherwise the type is simply the count of pairs: 0, 1 or 2.
		return pairs;
	}

	//比较两手牌，1 = 第一手大，2 = 第二手大
	int compareHands(CardList hand1, CardList hand2) {
		HandEvaluator judge = canvas.handEvaluator;
		int type1 = handType(hand1);
		int type2 = handType(hand2);
		// Different types decide at once. Equal types go to that type's comparator, and high card,
		// straight, flush and straight flush all use compareBestCard. Callers treat any result
		// other than 1 as the first hand not winning.
		if (type1 != type2) {
			return type1 > type2 ? 1 : 2;
		}
		// 比较方法会重排或删减传入的牌，所以传副本
		CardList copy1 = hand1.copy();
		CardList copy2 = hand2.copy();
		switch (type1) {
		case 1:
			return judge.comparePair(copy1, copy2);
		case 2:
			return judge.compareTwoPair(copy1, copy2);
		case 3:
		case 6:
		case 7:
			return judge.compareByCount(copy1, copy2);
		default:
			return judge.compareBestCard(copy1, copy2);
		}
	}

	//只在声音打开时播放: 0 菜单 1 确定 2 发牌 3 筹码 4 跟注 5 弃牌或让牌 6 梭哈 7 开牌
	void play(int sound) {
		if (!SoundManager.soundOn) {
			return;
		}
		switch (sound) {
		case 0: soundManager.playMenu(); break;
		case 1: soundManager.playFire(); break;
		case 2: soundManager.playDeal(); break;
		case 3: soundManager.playJetton(); break;
		case 4: soundManager.playFollow(); break;
		case 5: soundManager.playPass(); break;
		case 6: soundManager.playShowhand(); break;
		case 7: soundManager.playOpen(); break;
		}
	}
}
