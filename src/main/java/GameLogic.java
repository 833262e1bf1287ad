import java.util.Random;

/**
 * The game thread. Each frame it reads the canvas's key flags, moves the canvas's state fields,
 * repaints, and then clears the one-shot keys. The canvas only draws what is set here.
 */
public class GameLogic extends Thread {
	GameCanvas canvas;
	Game game;
	SoundManager deck;   //唯一的声音管理器

	CardList[] handLists = new CardList[4];  //各座位的手牌，下标 = 座位 - 1
	boolean[] folded = new boolean[4];       //各座位是否已弃牌
	Round round = new Round();
	int[] cardX = new int[20];   //桌上筹码的位置，0为空
	int[] cardY = new int[20];
	int[] cardRow = new int[20]; //筹码的种类 0..3 = 10, 50, 100, 500

	boolean running = true;
	Random random = new Random();
	int activeSlot = -1;  //当前帐号所在的记录位置
	int menuItem = 0;     //主菜单上次选中的项

	//各过场样式盖满屏幕所需的unitSize
	static final int[] TRANSITION_SIZE = {8, 10, 33, 27, 14};
	//读取画面中载入图片的进度点
	static final int[] LOAD_STAGES = {5, 8, 16, 20, 24, 29, 35, 44};
	//新帐号里大厅电脑的赌本，和各挑战对手的最少金额
	static final int HALL_BANKROLL = 5000;
	static final int[] CHALLENGE_MIN = {2000, 5000, 10000, 20000, 40000, 80000, 100000, 200000};
	static final int TEXT_WIDTH = 150;  //规则和帮助页的文字宽度

	public GameLogic(GameCanvas canvas, Game game) {
		this.canvas = canvas;
		this.game = game;
		deck = new SoundManager();
		for (int i = 0; i < 4; i++) {
			handLists[i] = new CardList();
		}
		// 开始时欢迎画面显示第一个有帐号的记录
		for (int i = 6; i >= 0; i--) {
			if (!isEmptySlot(i)) {
				canvas.selectedRow = i;
			}
		}
		canvas.fromList = !canvas.hasEmptyRecord;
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
				Thread.sleep(Math.max(10, 90 - used));
			} catch (InterruptedException e) {
			}
		}
	}

	//每帧的处理
	void update() {
		// 暂停画面显示时一切都不动，按任意键关闭
		if (canvas.overlayShown) {
			if (canvas.anyKeyFlag != 0) {
				canvas.pauseScreen();
			}
			return;
		}
		canvas.blinkFrame++;
		canvas.bobFrame = canvas.blinkFrame / 2 % 2;
		canvas.selectFrame = canvas.blinkFrame % 2;
		canvas.selectedJetton = canvas.blinkFrame % 4;
		if (canvas.helpShown && canvas.screenState == 3
				&& canvas.helpX > canvas.screenWidth - canvas.returnImage.getWidth()) {
			canvas.helpX -= 10;
		}
		if (canvas.phase == 3 || canvas.phase == 1) {
			int size = TRANSITION_SIZE[canvas.transitionStyle];
			canvas.unitSize += (size + 7) / 8;
			if (canvas.unitSize >= size) {
				canvas.unitSize = 0;
				canvas.phase--;
			}
			return;
		}
		if (canvas.phase == 2) {
			canvas.screenState = canvas.selectedIndex;
			enterScreen(canvas.screenState);
			canvas.unitSize = 0;
			canvas.phase = 1;
			return;
		}
		switch (canvas.screenState) {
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
			updateMenu();
			break;
		case 6:
		case 9:
			if (canvas.upTapped != 0) {
				canvas.scrollUp();
			} else if (canvas.downTapped != 0
					&& (canvas.scrollOffset + 1) * canvas.linesPerPage < canvas.lineCount) {
				canvas.scrollDown();
			} else if (canvas.softRightKey != 0 || canvas.fireTapped != 0) {
				play(1);
				changeScreen(3);
			}
			break;
		case 10:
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
		if (canvas.hasEmptyRecord) {
			if (canvas.softLeftKey != 0) {
				openNewAccount();
			}
		} else if (canvas.softRightKey != 0 || canvas.fireTapped != 0) {
			int slot = canvas.fromList ? canvas.selectedRow : activeSlot;
			if (slot >= 0) {
				play(1);
				activate(slot);
				menuItem = 0;
				changeScreen(3);
			}
		} else if (canvas.softLeftKey != 0) {
			changeScreen(11);
		}
	}

	//帐号列表
	void updateList() {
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
		if (canvas.leftTapped != 0 || canvas.rightTapped != 0) {
			play(0);
			canvas.confirmChoice = canvas.leftTapped != 0 ? 0 : 1;
		} else if (canvas.fireTapped != 0 || canvas.softLeftKey != 0) {
			if (canvas.fireTapped != 0 && canvas.confirmChoice == 0) {
				canvas.deleteRecord(canvas.selectedRow);
				if (canvas.selectedRow == activeSlot) {
					activeSlot = -1;
				}
				canvas.hasEmptyRecord = true;
				for (int i = 0; i < 7; i++) {
					if (!isEmptySlot(i)) {
						canvas.hasEmptyRecord = false;
					}
				}
			}
			play(1);
			changeScreen(11);
		}
	}

	void openNewAccount() {
		canvas.newUser = false;
		canvas.seatIndex = 0;
		play(1);
		changeScreen(24);
	}

	//新建帐号：选头像，名字表单，确定后存入第一个空记录
	void updateNewAccount() {
		if (canvas.softLeftKey != 0) {
			canvas.newUser = false;
			changeScreen(canvas.hasEmptyRecord ? 21 : 11);
		} else if (canvas.hasAvatar) {
			if (canvas.softRightKey != 0 || canvas.fireTapped != 0) {
				play(1);
				createAccount();
			}
		} else if (canvas.leftTapped != 0 && canvas.seatIndex > 0) {
			play(0);
			canvas.seatIndex--;
			canvas.showConfirm = false;
		} else if (canvas.rightTapped != 0 && canvas.seatIndex < 3) {
			play(0);
			canvas.seatIndex++;
			canvas.showConfirm = false;
		} else if (canvas.fireTapped != 0) {
			play(1);
			canvas.showConfirm = true;
		} else if (canvas.softRightKey != 0 && canvas.showConfirm) {
			// 表单只在downPressed时处理命令
			canvas.downPressed = true;
			new UserNameForm(canvas.display, canvas, 2).show();
		}
	}

	void createAccount() {
		int slot = 0;
		while (!isEmptySlot(slot)) {
			slot++;
		}
		canvas.recordNames[slot] = canvas.playerName;
		canvas.recordAvatars[slot] = canvas.avatarIndex;
		canvas.recordRanks[slot] = 0;
		canvas.recordCoins[slot] = canvas.richBalance ? 888888 : 1000;
		for (int i = 0; i < 3; i++) {
			canvas.recordHands[slot][i] = HALL_BANKROLL;
		}
		for (int k = 0; k < 8; k++) {
			canvas.recordHands[slot][k + 3] = CHALLENGE_MIN[k];
		}
		canvas.saveRecords();
		canvas.hasEmptyRecord = false;
		activate(slot);
		canvas.newUser = false;
		canvas.fromList = false;
		changeScreen(21);
	}

	//从记录读出当前帐号
	void activate(int slot) {
		activeSlot = slot;
		canvas.selectedRow = slot;
		canvas.selfName = canvas.recordNames[slot];
		canvas.avatarIndex = canvas.recordAvatars[slot];
		canvas.selfRank = canvas.recordRanks[slot];
		canvas.coins = canvas.recordCoins[slot];
		for (int i = 0; i < 11; i++) {
			canvas.seatRemain[i] = canvas.recordHands[slot][i];
		}
	}

	//把当前帐号写回它的记录并存储
	void saveAccount() {
		if (activeSlot < 0) {
			return;
		}
		canvas.recordCoins[activeSlot] = canvas.coins;
		canvas.recordRanks[activeSlot] = canvas.selfRank;
		for (int i = 0; i < 11; i++) {
			canvas.recordHands[activeSlot][i] = canvas.seatRemain[i];
		}
		canvas.saveRecords();
	}

	boolean isEmptySlot(int slot) {
		return canvas.recordNames[slot].compareTo("----") == 0;
	}

	//主菜单
	void updateMenu() {
		if (canvas.pressFrame > 0) {
			// 按钮按下的动画播完后才打开
			if (++canvas.pressFrame > 3) {
				canvas.pressFrame = 0;
				openMenuItem(canvas.seatIndex);
			}
		} else if (canvas.upTapped != 0 || canvas.leftTapped != 0) {
			play(0);
			canvas.seatIndex = (canvas.seatIndex + 6) % 7;
		} else if (canvas.downTapped != 0 || canvas.rightTapped != 0) {
			play(0);
			canvas.seatIndex = (canvas.seatIndex + 1) % 7;
		} else if (canvas.fireTapped != 0) {
			play(1);
			menuItem = canvas.seatIndex;
			canvas.pressFrame = 1;
		}
	}

	void openMenuItem(int item) {
		switch (item) {
		case 0:
			changeScreen(6);
			break;
		case 1:
			changeScreen(10);
			break;
		case 2:
			canvas.seatIndex = 1;
			changeScreen(23);
			break;
		case 3:
			changeScreen(9);
			break;
		case 4:
			changeScreen(7);
			break;
		case 5:
			canvas.selectedRow = Math.max(activeSlot, 0);
			changeScreen(11);
			break;
		case 6:
			saveAccount();
			running = false;
			game.quit();
			break;
		}
	}

	//开始过场，过场结束后进入target画面
	void changeScreen(int target) {
		canvas.selectedIndex = target;
		canvas.transitionStyle = random.nextInt(5);
		canvas.unitSize = 0;
		canvas.phase = 3;
	}

	//进入新画面时的准备
	void enterScreen(int screen) {
		if (screen != 3) {
			canvas.helpShown = false;
			canvas.helpX = canvas.screenWidth;
		}
		switch (screen) {
		case 3:
			canvas.seatIndex = menuItem;
			break;
		case 6:
			canvas.wrapText(canvas.ruleText, TEXT_WIDTH);
			break;
		case 9:
			canvas.wrapText(canvas.storyText, TEXT_WIDTH);
			break;
		case 10:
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
		}
	}

	//只在声音打开时播放: 0 菜单 1 确定 2 发牌 3 筹码 4 跟注 5 弃牌或让牌 6 梭哈 7 开牌
	void play(int sound) {
		if (!SoundManager.soundOn) {
			return;
		}
		switch (sound) {
		case 0: deck.playMenu(); break;
		case 1: deck.playFire(); break;
		case 2: deck.playDeal(); break;
		case 3: deck.playJetton(); break;
		case 4: deck.playFollow(); break;
		case 5: deck.playPass(); break;
		case 6: deck.playShowhand(); break;
		case 7: deck.playOpen(); break;
		}
	}
}
