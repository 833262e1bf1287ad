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

	//各过场样式盖满屏幕所需的unitSize
	static final int[] TRANSITION_SIZE = {8, 10, 33, 27, 14};
	//读取画面中载入图片的进度点
	static final int[] LOAD_STAGES = {5, 8, 16, 20, 24, 29, 35, 44};

	public GameLogic(GameCanvas canvas, Game game) {
		this.canvas = canvas;
		this.game = game;
		deck = new SoundManager();
		for (int i = 0; i < 4; i++) {
			handLists[i] = new CardList();
		}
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
