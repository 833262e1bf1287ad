/*
 * Draws every screen of a 240×320 card game on one full-screen MIDP Canvas, turns key events into
 * flag fields, and stores seven player account slots in a record store. paint picks a screen from
 * screenState and, on the table screen (1), an overlay from gameState, reading hands, folded
 * seats, chip positions and round stage from the GameLogic instance. A transition pattern (phase,
 * transitionStyle, unitSize) and then the pause overlay are drawn on top of the screen. Image
 * fields start null and are filled in groups by loadCommonImages and loadStageImages(stage), so a
 * screen's group must be loaded before paint draws that screen. loadRecords and saveRecords read
 * and write the same per-slot field order, and deleteRecord clears one slot and saves the whole
 * table again.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Holds all drawing, input and account state in fields that are package-visible or public.
 * GameLogic is built with this instance, and paint reads gameLogic's handLists, folded,
 * chipX/chipY/chipRow and round. The class extends lcdui Canvas directly and does not import the
 * lcdui.game class of the same name.
 */
public class GameCanvas extends Canvas {

	/**
	 * Hard-coded positions throughout assume this 240×320 size. The canvas's own
	 * getWidth/getHeight are never consulted here, so clips and layouts use these two fields.
	 */
	int screenWidth = 240;
	int screenHeight = 320;
	public static final int MODE_ANY=2;
	public static final int MODE_SINGLE=1;

	private DataInputStream dataStream; 
	private String statusText=""; 
	private String[] nameList; 
	private int[] valueList; 
	private short[] shortList; 
	private int count;
	/**
	 * Starts at -3, the first splash branch in paint. paint handles -3, -2, -1, 0, 1, 3, 6, 7, 9,
	 * 10, 11, 20, 21, 23, 24 and 25. Any other value gets only the white clear, the transition and
	 * the pause overlay.
	 */
	protected int screenState = -3;
	/**
	 * Read only while screenState is 1. Values 1 to 10 each select one overlay drawn after the
	 * table and hands; other values add nothing.
	 */
	protected int gameState = 0;  //牌局内的状态
	protected int nextScreen = -1;
	/**
	 * 0 means no transition. At 1 and 3 drawTransition animates a pattern, and at 2 it fills the
	 * screen black. At 2 and 3 paint skips the screen content, and at 3 it also skips the white
	 * clear.
	 */
	protected int phase = 0;  //过场效果阶段
	/**
	 * Each pattern reads it on its own scale. Style 0 uses it as a strip width up to 8, style 1 as
	 * a square scale, and style 2 as a count up to 33. The wipe and grid styles multiply it by 5
	 * horizontally and by 6 vertically.
	 */
	protected int unitSize = 0;  //过场效果的进度
	protected int transitionStyle = 0;  //切换样式
	/**
	 * Advanced by paint on screen 0 itself, cycling 0 through 6. The spinner frame is loadingFrame
	 * % 3.
	 */
	protected int loadingFrame = 0; //读取的画面    

	Game game; 
	GameLogic gameLogic;
	HandEvaluator handEvaluator;
	Display display;

	/**
	 * Meaning depends on the screen: a row of mainAreas (0–6) on screen 3, a row of subAreas (0–2)
	 * on screen 23, and an avatar column (0–3) on screen 24.
	 */
	int optionIndex = 0;

	//标题文字
	String[] menuTexts =new String[]{"欢迎","光临本酒吧","当前头衔:","帐户余额:","您好!您是第一次光临本酒吧","请按'新建'注册您的帐号","谢谢!","对不起,帐号已满!","请按'新建'删除多余帐号!"};
	//共用变量
	int pageCounter = 0;
	/**
	 * selectedRow is the account slot on screens 11 and 21, the on/off choice on screen 10, and
	 * the opponent cell on screen 7. selectedCol is the bet option (0–4) in drawBetOptions and the
	 * chip row in drawChipStacks, where values above 3 pick a hook cell.
	 */
	int selectedRow, selectedCol; //表格行列的选中项
	int lastSelection = -1; //上一次的选中项

	/**
	 * wrapText writes from index 0 up to lastLine, so any text it wraps must fit in 300 lines.
	 */
	String[] lines = new String[300]; //文字分行
	int lineCursor, lastLine;  //分行时的指针和最后一行的下标
	int scrollOffset; //滚动偏移量
	/**
	 * paint sets this to 6 before drawing screens 6 and 9 and to 20 for screen 7. drawTextPage and
	 * the page-arrow tests read it, so it must be set before either runs.
	 */
	int linesPerPage = 8; //每页显示的行数

	// 程序启动时所需要用到的图像
	Image monternetImage;
	Image mboxImage;
	Image flashImage;
	Image xinreliImage;
	Image simlifeImage;
	Image tableImage;
	Image jettonImage;      //筹码
	Image menuBackImage;  //游戏菜单
	Image menuBackWordImage;
	Image underlineImage;
	Image girlImage;
	Image groupImage;
	Image helpImage;
	Image ruleImage;  //规则
	Image setImage;
	Image bigDoorImage;
	Image underImage;
	Image woodImage;
	Image fileImage;
	Image outImage;
	Image slip1Image, slip2Image;
	Image arrowImage;
	Image stairImage; 
	Image chairImage;
	Image signImage;
	Image oxImage;
	Image cardsImage;
	Image onoffImage;
	Image rlArrowImage;
	Image udArrowImage;
	Image offImage;
	Image dealCardImage;  //发牌动画
	Image num1Image;    //统计数字1
	Image chanceImage;
	Image selectImage;
	Image chanceFontImage;
	Image boardImage;    //下注板
	Image colorFontImage;
	Image font1Image;
	Image hookImage;
	Image num2Image;  //筹码下注数字2
	Image logoImage;
	Image selectPImage;  
	Image pukeImage;
	Image wordImage;
	Image talkingImage;
	Image jettonTImage;  //下注图
	Image yesOrNoImage;
	Image unknownImage;
	Image countMImage;
	Image loadImage;
	Image pieceImage;
	Image pauseImage;
	Image pause2Image;
	Image playersImage;
	Image starImage;
	Image totalImage;  //奖池
	Image blackJettonImage;
	/**
	 * Four images indexed by suit minus 1. drawCard cuts a 32×42 face from each, 32 pixels per
	 * rank starting at rank 2.
	 */
	Image[] cardImages;  //牌
	/**
	 * Sideways counterparts of cardImages. Faces are 42×32 and stacked vertically, 32 pixels per
	 * rank.
	 */
	Image[] cardHImages;
	Image cardBackImage, cardHBackImage;
	Image buttonImage;  //通用按钮
	Image returnImage;
	Image touImage;

	String storyText = "\u6545\u4e8b\u80cc\u666f\uff1a\n    \u5343\u738b\u4e4b\u738b\u8d4c\u5c40\u672c\u5df2\u7ed3\u675f\uff0c\u4eba\u4eec\u8c08\u8bba\u8d77\u9ec4\u5e08\u864e\u4e0e\u5f92\u5f1f\u6881\u5bbd\u8bbe\u8ba1\u5927\u8d25\u8001\u5343\u6cd5\u62c9\u5229\u4e00\u4e8b\u4ecd\u663e\u5f97\u610f\u72b9\u672a\u5c3d\u3002\u540e\u6765\u9ec4\u5e08\u864e\u5728\u6fb3\u95e8\u5f00\u8bbe\u4e86\u4e00\u4e2a\u540d\u4e3a\u201c\u5343\u738b\u574a\u201d\u7684\u5927\u8d4c\u573a\uff0c\u9080\u6765\u6e2f\u6fb3\u6709\u540d\u7684\u516d\u4f4d\u8d4c\u684c\u5947\u4eba\u4e0e\u5176\u5e08\u5f92\u5171\u540c\u638c\u7ba1\u8d4c\u573a\u4e8b\u5b9c\u3002\u9ec4\u5e08\u864e\u8fd8\u5411\u5916\u754c\u626c\u8a00\uff0c\u8981\u662f\u8c01\u80fd\u5728\u8d4c\u684c\u4e0a\u80dc\u5f97\u8fc7\u4ed6\uff0c\u5219\u5c06\u201c\u5343\u738b\u574a\u201d\u8d60\u4e0e\u5bf9\u65b9\u5e76\u4e14\u91d1\u76c6\u6d17\u624b\u8ba9\u51fa\u5343\u738b\u4e4b\u738b\u79f0\u53f7\u3002\u4e0d\u8fc7\uff0c\u8981\u4e0e\u5176\u4ea4\u624b\u4e0d\u4f46\u8981\u5148\u6218\u80dc\u516d\u5927\u9ad8\u624b\u548c\u5343\u738b\u7684\u5f92\u5f1f\uff0c\u8fd8\u5f97\u6709\u76f8\u5f53\u7684\u8d4c\u91d1\u3002\u4e00\u65f6\u95f4\uff0c\u6155\u540d\u800c\u6765\u6311\u6218\u7684\u8d4c\u5ba2\u771f\u662f\u7edc\u7ece\u4e0d\u7edd\uff0c\u53ef\u60dc\u8fde\u516d\u5927\u9ad8\u624b\u8fd9\u5173\u90fd\u6ca1\u4eba\u80fd\u95ef\u8fc7\u2026\n\u6309\u952e\u6307\u5357:\n\u65b9\u5411\u952e\u62162\u30014\u30016\u30018\uff1a\u56db\u5411\u9009\u62e9\n5\uff1a\u786e\u5b9a\n*\uff1a\u67e5\u770b\u5e95\u724c\n\n\u670d\u52a1\u7535\u8bdd\uff1a\n0000-0000000\n000000000000\n\u670d\u52a1\u90ae\u7bb1\uff1a\nservice@studio.example";

	String ruleText = "  \u6e38\u620f\u5f00\u59cb\u540e\uff0c\u5148\u53d1\u7ed9\u5e84\u5bb6\uff0c\u7136\u540e\u6309\u9006\u65f6\u9488\u65b9\u5411\u4f9d\u6b21\u53d1\u7ed9\u5176\u4f59\u672a\u5f03\u724c\u7684\u73a9\u5bb6\uff0c\u53d1\u7ed9\u5404\u5bb62\u5f20\u724c\uff0c\u4ece\u7b2c\u4e8c\u5f20\u724c\u5f00\u59cb\u81ea\u52a8\u4eae\u51fa\uff0c\u660e\u724c\u5927\u5bb6\u90fd\u53ef\u4ee5\u770b\u5230\u3002\u4ece\u4eae\u724c\u4e4b\u540e\u5f00\u59cb\uff0c\u6bcf\u53d1\u4e00\u5f20\u724c\uff0c\u4ee5\u724c\u9762\u8f83\u5927\u8005\u4e3a\u4f18\u5148\uff0c\u8fdb\u884c\u4e0b\u6ce8\u3002\u6709\u4eba\u4e0b\u6ce8\u540e\uff0c\u5176\u4ed6\u60f3\u7ee7\u7eed\u73a9\u4e0b\u53bb\u7684\u4eba\uff0c\u53ef\u4ee5\u9009\u62e9\u201c\u8ddf\u6ce8\u201d\uff0c\u6216\u53ef\u9009\u62e9\u201c\u52a0\u6ce8\u201d\uff0c\u82e5\u4e0d\u60f3\u8ddf\u724c\uff0c\u53ef\u4ee5\u9009\u62e9\u201c\u653e\u5f03\u201d\uff0c\u5148\u524d\u8ddf\u8fc7\u7684\u7b79\u7801\uff0c\u65e0\u6cd5\u53d6\u56de\u3002\n\u4ee5\u4e0b\u724c\u578b\u4f9d\u6b21\u7531\u5927\u5230\u5c0f\uff1a\n1\u3001\u540c\u82b1\u987a\uff1a\u540c\u4e00\u82b1\u8272\u7684\u987a\u5b50\uff0c\u6bd4\u5982\u5168\u90e8\u662f\u9ed1\u6843\u7684A,K,Q,J,10\u3002\u4f468\u548cA\u4e4b\u95f4\u4e0d\u7b97\u987a\u5b50\uff1b\n2\u3001\u94c1\u652f\uff1a\u56db\u5f20\u540c\u6837\u5927\u5c0f\u7684\u724c\uff0c\u6bd4\u5982\uff14\u4e2aA.\n3\u3001\u846b\u82a6\uff1a\u4e09\u5f20\u4e00\u6837\u7684\u724c\u5e26\u4e24\u5f20\u5bf9\u5b50\uff0c\u6bd4\u5982\uff13\u4e2aA\u5e26\uff12\u4e2a\uff18\u3002\u5982\u679c\u90fd\u662f\uff13\u5e26\uff12\u65f6\uff0c\u6bd4\u8f83\u4e09\u5f20\u724c\u7684\u5927\u5c0f\u3002\n4\u3001\u540c\u82b1\uff1a\u4e94\u5f20\u724c\u4e3a\u540c\u79cd\u82b1\u5f0f\u3002\u5982\u679c\u90fd\u662f\u540c\u82b1\uff0c\u6bd4\u6700\u5927\u4e00\u5f20\u724c\uff0c\u5982\u679c\u5927\u5c0f\u8fd8\u4e00\u6837\uff0c\u6bd4\u8fd9\u5f20\u724c\u7684\u82b1\u5f0f\u3002\n5\u3001\u987a\u5b50\uff1a\u4e94\u5f20\u8fde\u7eed\u7684\u724c\uff0c\u4f46\u4e0d\u540c\u82b1\uff1b\u5982\u679c\u90fd\u662f\u987a\u5b50\uff0c\u6bd4\u6700\u5927\u4e00\u5f20\u724c\uff0c\u5982\u679c\u5927\u5c0f\u8fd8\u4e00\u6837\uff0c\u6bd4\u8fd9\u5f20\u724c\u7684\u82b1\u5f0f\u3002\n6\u3001\u4e09\u6761\uff1a\u4e09\u5f20\u4e00\u6837\u7684\u724c\u5e26\u4e24\u5f20\u6563\u724c\uff1b\u5982\u679c\u90fd\u662f\u4e09\u6761\uff0c\u6bd4\u4e09\u6761\u7684\u5927\u5c0f\uff1b\n7\u3001\u4e24\u5bf9\uff1a\u4e24\u4e2a\u5bf9\u5b50\uff1b\u5982\u679c\u90fd\u662f\u4e24\u5bf9\uff0c\u6bd4\u5927\u5bf9\u5b50\u7684\u5927\u5c0f\uff0c\u5982\u679c\u5927\u5bf9\u5b50\u4e00\u6837\uff0c\u6bd4\u5c0f\u5bf9\u5b50\u7684\u5927\u5c0f\uff0c\u5982\u679c\u5c0f\u5bf9\u8fd8\u4e00\u6837\uff0c\u6bd4\u5927\u5bf9\u5b50\u4e2d\u7684\u6700\u5927\u82b1\u5f0f\uff1b\n8\u3001\u5bf9\u5b50\uff1a\u4e00\u4e2a\u5bf9\u5b50\uff1b\u5982\u679c\u90fd\u662f\u5bf9\u5b50\uff0c\u6bd4\u5bf9\u5b50\u7684\u5927\u5c0f\uff0c\u5982\u679c\u5bf9\u5b50\u4e00\u6837\uff0c\u6bd4\u8fd9\u4e2a\u5bf9\u5b50\u4e2d\u7684\u6700\u5927\u82b1\u8272\uff1b\n9\u3001\u6563\u724c\uff1a\u975e\u4e0a\u8ff0\u724c\u578b\u7684\u5176\u5b83\u60c5\u51b5\uff0c\u6bd4\u6700\u5927\u4e00\u5f20\u724c\u7684\u5927\u5c0f\uff0c\u5982\u679c\u5927\u5c0f\u4e00\u6837\uff0c\u6bd4\u8fd9\u5f20\u724c\u7684\u82b1\u8272\u3002\n\u6570\u5b57\u6bd4\u8f83\uff1a\uff21\uff1e\uff2b\uff1e\uff31\uff1e\uff2a\uff1e\uff11\uff10\uff1e\uff19\uff1e\uff18\u3002\n\u82b1\u5f0f\u6bd4\u8f83\uff1a\u9ed1\u6843\uff1e\u7ea2\u5fc3\uff1e\u8349\u82b1\uff1e\u65b9\u7247\u3002\n\u8c6a\u8d4c\u5927\u5385:\u5148\u57cb\u5e95\u5206100,\u9996\u8f6e\u4e0b\u6ce8\u6700\u5927\u4e3a100,\u7b2c\u4e8c\u8f6e\u4e0b\u6ce8\u6700\u5927\u4e3a300,\u7b2c\u4e09\u8f6e\u4e0b\u6ce8\u6700\u5927\u4e3a\u672c\u5c40\u6700\u5927\u4e0b\u6ce8\u6570\u51cf\u53bb\u524d\u9762\u6240\u6709\u7684\u4e0b\u6ce8\u6570,\u5373\u68ad\u54c8(\u4e00\u5c40\u6700\u5927\u4e0b\u6ce8\u6570\u4e3a1000).\n\n\u5343\u738b\u4e89\u9738:\u6240\u6709\u4e0b\u6ce8\u7684\u6bd4\u7387\u4e582.";

	//标志按键按下与否
	int anyKeyFlag = 0;
	/**
	 * Each *Held flag is set by keyPressed and cleared by keyReleased. The *Tapped flags, soft
	 * keys and star are set by keyPressed and cleared only by resetKeyState, so a press stays
	 * visible until the logic resets it.
	 */
	int leftHeld = 0;
	int rightHeld = 0;
	int upHeld = 0;
	int downHeld = 0;
	int spareK = 0;
	int fireHeld = 0;
	int spareN = 0;
	int spareH = 0;
	int zeroHeld = 0;
	int sevenHeld = 0;
	int nineHeld = 0;
	int upTapped = 0;
	int downTapped = 0;
	int leftTapped = 0;
	int rightTapped = 0;
	int softLeftKey = 0;
	int fireTapped = 0;
	int softRightKey = 0;
	int starKey = 0;
	int zeroTapped = 0;
	int sevenTapped = 0;
	int nineTapped = 0;

	//保存记录相关全部变量
	String recordNames[] = new String[7];
	/**
	 * The seven account slots are parallel arrays indexed by slot. An empty slot has the name
	 * "----"; loadRecords, deleteRecord and the list on screen 11 all test or write that exact
	 * string.
	 */
	int recordCoins[] = new int[7];
	int recordAvatars[] = new int[7];
	int recordRanks[] = new int[7];
	/**
	 * Three ints per slot, saved and loaded between the name and the bankrolls.
	 */
	int[][] recordStats=new int[7][3];
	/**
	 * Eleven ints per slot, the same length as seatRemain.
	 */
	int[][] recordBankrolls=new int[7][11];
	/**
	 * Written once after all seven slots, as the last string of the record.
	 */
	String savedText = "";

	public static final String[] playerNames = { "Ada","Bob", "Cyd", "Dot", "Eli",
			"Flo", "Gil"};
	/**
	 * Indexed by opponentIndex in the two-player table header.
	 */
	public static final String[] titleNames = {"千手佛","鬼来眼","刘一把","抓雨手","笑面僧",
		"九指神算","梁宽","黄师虎"};
	/**
	 * Indexed by selfRank (0–9) and by each slot's rank. The two-player header uses opponentIndex
	 * + 1, so opponentIndex must stay at or below 8.
	 */
	public static final String[] rankNames = { "平民","赌棍", "赌鬼", "赌痴", "赌侠","赌王","赌魔","赌仙","赌圣","赌神"};
	public static final String[] descriptions = {
		"\u5343\u624b\u4f5b\uff1a\n\u4ed6\u6709\u4e00\u624b\u7edd\u6d3b\uff0c\u6d17\u724c\u7684\u65f6\u5019\u6574\u526f\u724c\u5982\u6e38\u9f99\u822c\u56f4\u7ed5\u7740\u5468\u8eab\u6e38\u8d70\uff0c\u770b\u8fc7\u7684\u4eba\u90fd\u76ee\u77aa\u53e3\u5446\uff0c\u4ee5\u4e3a\u5343\u624b\u89c2\u97f3\u73b0\u4e16\u3002\n\u6311\u6218\u6700\u5c11\u91d1\u989d\uff1a2000",
		"\u9b3c\u6765\u773c\uff1a\n\u53ea\u7528\u773c\u89d2\u4e00\u77a5\uff0c\u5979\u5c31\u80fd\u5c06\u4f60\u7684\u5fc3\u601d\u5c3d\u6536\u773c\u5e95\uff0c\u8ddf\u5979\u8fc7\u724c\u7684\u4eba\uff0c\u90fd\u65e0\u5948\u7684\u8bf4\uff0c\u662f\u81ea\u5df1\u7684\u773c\u795e\u51fa\u5356\u4e86\u81ea\u5df1\u3002\n\u6311\u6218\u6700\u5c11\u91d1\u989d\uff1a5000",
		"\u5218\u4e00\u628a\uff1a\n\u6b64\u4eba\u59d3\u5218\uff0c\u636e\u8bf4\u4ed6\u4ee5\u524d\u9022\u4eba\u8d4c\u724c\u6709\u4e2a\u89c4\u77e9\uff0c\u4ece\u4e0d\u548c\u8f93\u7ed9\u81ea\u5df1\u7684\u4eba\u73a9\u7b2c\u4e8c\u628a\u724c\uff0c\u56e0\u800c\u80fd\u8ddf\u4ed6\u8fc7\u7b2c\u4e8c\u628a\u724c\u7684\u4eba\u5be5\u5be5\u65e0\u51e0\u3002\n\u6311\u6218\u6700\u5c11\u91d1\u989d\uff1a10000",
		"\u6293\u96e8\u624b\uff1a\n\u53ef\u4ee5\u6293\u4f4f\u843d\u4e0b\u7684\u96e8\u6ef4\uff0c\u662f\u6b64\u4eba\u7ef0\u53f7\u7684\u7531\u6765\uff0c\u4ed6\u7684\u62ff\u624b\u597d\u620f\u662f\u4e00\u526f\u724c\u6d17\u597d\u540e\u6b63\u9762\u671d\u4e0b\u5728\u684c\u5b50\u4e0a\u6392\u5f00\uff0c\u4f60\u8981\u54ea\u5f20\u724c\u4ed6\u5c31\u80fd\u6293\u51fa\u54ea\u5f20\u3002\n\u6311\u6218\u6700\u5c11\u91d1\u989d\uff1a20000",
		"\u7b11\u9762\u50e7\uff1a\n\u603b\u662f\u4e00\u526f\u7b11\u8138\u8fce\u4eba\u7684\u6837\u5b50\uff0c\u54ea\u6015\u8d4c\u5c40\u8fdb\u5165\u751f\u6b7b\u6538\u5173\u7684\u65f6\u5019\uff0c\u4e5f\u4e0d\u6539\u989c\u9762\uff0c\u65e0\u6570\u5fc3\u7406\u6218\u7684\u9ad8\u624b\uff0c\u90fd\u5728\u4ed6\u7684\u7b11\u5bb9\u524d\u4e22\u4e86\u81ea\u4fe1\u3002\n\u6311\u6218\u6700\u5c11\u91d1\u989d\uff1a40000",
		"\u4e5d\u6307\u795e\u7b97\uff1a\n\u636e\u8bf4\u6b64\u4eba\u539f\u672c\u9690\u5c45\uff0c\u5e76\u7acb\u4e86\u8d4c\u535a\u82e5\u8f93\u5c31\u65ad\u4e00\u6307\u7684\u6bd2\u8a93\uff0c\u5e76\u4e14\u4ece\u672a\u8d25\u5317\uff0c\u76f4\u5230\u9ec4\u5e08\u864e\u8bf7\u4ed6\u51fa\u5c71\uff0c\u624d\u8f93\u4e86\u8fd9\u4e00\u6b21\u3002\n\u6311\u6218\u6700\u5c11\u91d1\u989d\uff1a80000",
		"\u6881\u5bbd\uff1a\n\u9ec4\u5e08\u864e\u7684\u5f92\u5f1f\uff0c\u5f53\u5e74\u5343\u738b\u4e4b\u6218\u4e2d\u7528\u5077\u6881\u6362\u67f1\u7684\u624b\u6cd5\u5927\u8d25\u5927\u8001\u5343\u6cd5\u62c9\u5229\uff0c\u6210\u4e3a\u8d4c\u754c\u65b0\u4e00\u4ee3\u7684\u5343\u738b\u4e4b\u661f\u3002\n\u6311\u6218\u6700\u5c11\u91d1\u989d\uff1a100000",
		"\u9ec4\u5e08\u864e\uff1a\n\u8d4c\u754c\u516c\u8ba4\u7684\u5343\u738b\u4e4b\u738b\uff0c\u8d4c\u573a\u76f8\u6597\uff0c\u81f3\u4eca\u8fd8\u65e0\u4eba\u80fd\u51fa\u5176\u53f3\u3002\u6700\u5927\u7684\u613f\u671b\u662f\u6709\u4eba\u80fd\u5728\u8d4c\u684c\u4e0a\u628a\u81ea\u5df1\u7ed9\u5ffd\u60a0\u4f4f\u3002\n\u6311\u6218\u6700\u5c11\u91d1\u989d\uff1a200000"};
	public static final String[] resultMessages = {"对不起,您还没有达到相应的等级或取得足够的金钱数!","恭喜,您已经打败他(她)了!","对不起,您的金钱数不够,您可以到豪赌大厅积累资本,祝您好运!"};
	/**
	 * Both strings are drawn on screen 7 only when selfRank is 9.
	 */
	public static final String[] finalMessages = {"恭喜!","您已成为一代赌神"};
	public static final String[] endingMessages = {
		"\u5e26\u7740\u8d62\u56de\u7684\u94b1\uff0c\u60a8\u4e70\u4e0b\u4e86\u4e54\u6cbb\u7684\u519c\u573a\uff0c\u5e76\u4e14\u505a\u4e3a\u5ac1\u5986\uff0c\u628a\u519c\u573a\u9001\u7ed9\u4e86\u73cd\u59ae\u3002\u6bcf\u5f53\u522b\u4eba\u8bae\u8bba\u8d77\u5f53\u5e74\u7684\u8d4c\u795e\u5927\u8d5b\uff0c\u60a8\u603b\u662f\u54c8\u54c8\u5927\u7b11\u8bf4\u90a3\u662f\u4e0a\u5e1d\u9001\u7ed9\u4ed6\u6700\u597d\u7684\u4e00\u573a\u68a6\u3002",
		"\u62ff\u5230\u4e86\u8fd9\u6b21\u8d4c\u795e\u5927\u8d5b\u7684\u9ad8\u989d\u5956\u91d1\uff0c\u60a8\u505a\u7684\u7b2c\u4e00\u4ef6\u4e8b\u5148\u8d4e\u56de\u4e86\u81ea\u5df1\u7684\u91d1\u8868\uff0c\u7136\u540e\u628a\u4e00\u534a\u7684\u5956\u91d1\u6350\u7ed9\u4e86\u5b64\u513f\u9662\uff0c\u7528\u53e6\u4e00\u534a\u7684\u5956\u91d1\u4fee\u4e86\u4e00\u5ea7\u6559\u5802\uff0c\u540e\u6765\u4eba\u4eec\u603b\u662f\u5c0a\u656c\u7684\u79f0\u60a8\u4e3a\u795e\u7236\u3002",
		"\u5c31\u50cf\u4ece\u524d\u4e00\u6837\uff0c\u60a8\u7528\u5927\u90e8\u5206\u7684\u5956\u91d1\u5e2e\u52a9\u79fb\u6c11\u961f\u4f0d\u4e2d\u7684\u4eba\u5728\u5c0f\u9547\u5468\u56f4\u5efa\u7acb\u8d77\u4e00\u5ea7\u5ea7\u623f\u5b50\uff0c\u4e00\u7247\u7247\u519c\u573a\uff0c\u4e0d\u4e45\u540e\u6210\u4e3a\u4e86\u8fd9\u4e2a\u9547\u4e0a\u7684\u7b2c\u4e00\u4f4d\u5973\u9547\u957f\u3002",
		"\u60a8\u5c06\u4e00\u5927\u534a\u7684\u5956\u91d1\u5bc4\u7ed9\u4e86\u81ea\u5df1\u548c\u4e08\u592b\u7684\u7236\u6bcd\uff0c\u7136\u540e\u5e26\u7740\u5269\u4e0b\u7684\u94b1\u53bb\u4e86\u8fdc\u65b9\u3002\u4ece\u6b64\u4eab\u53d7\u7740\u7f8e\u597d\u7684\u81ea\u7531\u81ea\u5728\u7684\u4eba\u751f"
	};

	//游戏竞争用到的全部变量
	int pot, stakeSpent, panelBet, topStake, spareA, maxStake, spareB;
	/**
	 * Also offsets into seatRemain: the two-player result reads seatRemain[opponentIndex + 3], so
	 * with opponentIndex 2 it shows seatRemain[5].
	 */
	int opponentIndex; // 当前对手的编号

	/**
	 * Only its parity is read: many blinking elements draw one frame when even and another, or
	 * nothing, when odd.
	 */
	int blinkFrame;  //闪烁的帧数
	/**
	 * On the splash screens it drives the wipe width and the sprite frames. On screen 0 it is the
	 * progress bar's fill width in pixels.
	 */
	int splashFrame;	

	protected boolean upPressed=false;
	protected boolean nameFormOpen=false;
	protected boolean leftPressed=false;
	/**
	 * showNotify sets it to true.
	 */
	protected boolean visible=true;           //可见标志
	/**
	 * Set by pauseGame and cleared by closePause. paint draws the tiled pause screen after
	 * everything else while it is true.
	 */
	protected boolean overlayShown=false;     //暂停画面可见性
	/**
	 * On screen 3 the return image is drawn at returnX while this is true. Screen 7 clears it when
	 * selfRank is 9.
	 */
	protected boolean returnShown=false;        //返回按钮可见性

	/**
	 * Also set on the Graphics at the start of every paint, so stringWidth results from this field
	 * match the drawn text.
	 */
	Font font=Font.getFont(Font.FACE_MONOSPACE, 
			Font.STYLE_BOLD, Font.SIZE_SMALL);
	/**
	 * Text pages space lines fontHeight + 2 pixels apart.
	 */
	int fontHeight=font.getHeight();
	public int rowHeight=28;
	/**
	 * drawHands, drawTable, drawResultScreen and the deal targets handle 4 and 2 only; drawHands
	 * draws nothing for any other count.
	 */
	public int playerCount=4;   //玩家数量
	/**
	 * Computed by loadRecords. Screen 21 then shows the first-visit messages instead of an account
	 * summary.
	 */
	public boolean allSlotsEmpty=false; //是否还没有任何帐号

	public boolean soundOn=false;

	public int spareC=0;   //预留
	public int spareD=0;   //预留

	public boolean arrowPressed=false;

	public int spareE=0;   //预留
	public int spareQ=0;   //预留
	/**
	 * Moves the menu arrow 3 pixels right and up per frame, and selects the 15-pixel arrow frame.
	 */
	public int bobFrame=0; //动画帧
	/**
	 * Each frame removes 3 pixel rows from the top of the highlighted menu button, which reads as
	 * a pressed button.
	 */
	public int pressFrame=0;  //按压帧
	/**
	 * Each row is {source x, source y, screen x, screen y} of one main-menu button in buttonImage.
	 * drawMenuButton subtracts the source from the screen position so the clip shows just that
	 * 55×15 cell.
	 */
	public int[][] mainAreas = {
			{0, 90, 0, 57},{0, 45, 103, 44},
			{0, 15, 157, 25},{0, 60, 14, 209},{0, 0, 184, 187},
			{0, 120, 42, 294}, {55, 0, 162, 294}};
	/**
	 * Same layout as mainAreas for screen 23. Row 0 is cut from buttonImage; rows 1 and 2 are cut
	 * from cardsImage and drawn 32 right and 50 down from their screen values.
	 */
	public int[][] subAreas = {
			{55, 120, 14, 50},{0, 0, 107, 97},{0, 24, 38, 145}};
	public int[][] cardAreas = {//发牌时的图案
			{0, 0, 32, 49},{32, 0, 50, 49},{82, 0, 42, 49},{124, 0, 50, 49}};
	/**
	 * Row of cardAreas used for the flying card. drawDealAnimation reads it but does not change
	 * it.
	 */
	public int dealFrame=  0;
	/**
	 * Column of jettonImage used for the selected chip.
	 */
	public int selectedJetton=0;
	/**
	 * Picks a 19-pixel frame of selectImage for the bet cursor. On the table, it also shifts the
	 * first bottom label down by that many pixels.
	 */
	public int selectFrame=0;
	/**
	 * Starts off the right edge, so the return image begins out of view.
	 */
	public int returnX=screenWidth;
	/**
	 * Top-left of the flying card. drawDealAnimation only compares it with a seat's target and
	 * resets it to 0 on arrival.
	 */
	public int dealX=0;    
	public int dealY=0;  
	public int spareF=0;   //预留
	public boolean spareG=false;   //预留
	/**
	 * Set false at the start of each drawDealAnimation call and true once the card arrives or the
	 * seat is skipped.
	 */
	public boolean dealFinished=false;   //发牌动画完成标志
	public boolean spareH2=false;   //预留
	/**
	 * Passed to drawPlayerSeat, where it selects a 9-pixel row of chanceFontImage.
	 */
	public int seatAction=-1;
	public boolean spareI=false;   //预留
	public int spareJ=0;   //预留
	public int spareK2=0;   //预留
	/**
	 * drawBetOptions handles values 0 to 3; any other value leaves all five options unlit.
	 */
	public int betStage=0;  //当前的下注阶段
	public int spareM2=0;   //预留

	/**
	 * When false, drawDealAnimation keeps the target at (0,0), so every call ends the card at
	 * once.
	 */
	public boolean showDeal=true;  //设置发牌动画开关

	/**用于用户注册**/
	public boolean hasAvatar=false;
	/**
	 * Only switches the balance text on screen 24 between the two literal amounts.
	 */
	public boolean richBalance=false;
	public String selfName="";
	/**
	 * Column of playersImage in the row at y 128, 32 pixels per avatar.
	 */
	public int avatarIndex=0;
	public int coins=0;        //总赌本
	/**
	 * Besides rankNames, it picks the opponent portrait on a 4-by-2 grid. Ranks 0–3 are in row 0
	 * and 4–7 in row 1, so rank 5 gives source (32,32).
	 */
	public int selfRank=0;
	/**
	 * Avatars for seats 2, 3 and 4 in the four-player layout, in that order.
	 */
	public int[] seatAvatars=new int[3];  //各座位的头像索引
	/**
	 * The four-player result shows entries 0–2 for seats 2–4. The two-player result shows entry
	 * opponentIndex + 3.
	 */
	public int[] seatRemain=  new int[11]; //各座剩筹码

	public String playerName="";
	public boolean nameExists=false; //名字在playerNames中
	public boolean newUser=false;    //名字表单已确定
	/**
	 * Written while paint draws screen 11: true when the highlighted slot has a name. Screen 21
	 * then reads that slot instead of the current profile.
	 */
	public boolean fromList=false;

	/**
	 * drawDeleteConfirm draws only for 0 and 1.
	 */
	public int confirmChoice=1;  //确认框选项
	public boolean showConfirm=false;

	/**
	 * Screen 7 draws its text starting at y 265 − listY, so raising listY scrolls the text up.
	 */
	public int listY=0; //结局文字的纵向偏移

	/**
	 * stakes[i] is the amount shown for row i of the result screen; row 0 is the user.
	 */
	public int[] stakes = new int[4];
	public int[] seatScores = new int[4];

	boolean debugLog = false;  //是否log，开发调试时使用

	//主构造函数
	public GameCanvas(Game game, Display display) {

		// Full-screen mode makes the whole 240×320 area drawable, which the fixed layouts rely on.
		this.setFullScreenMode(true);
		this.game = game;
		this.display = display;

		// Loaded first because the splash screens (-3 to -1) are painted before any stage group is
		// loaded.
		loadCommonImages(); //加载各种图片
		loadRecords(); //读取各种记录

		// GameLogic gets this canvas and the game, and is started only after the images and
		// records are in place.
		gameLogic = new GameLogic(this,game);
		gameLogic.start();

		handEvaluator = new HandEvaluator();
	}

	public void showCanvas(){
		display.setCurrent(this);
	}

	/**
	 * One try block covers all eight loads, so the first failing resource leaves it and every
	 * later image in the list null.
	 */
	public void loadCommonImages(){
		try {
			pauseImage = Image.createImage("/pause.png");
			pause2Image =Image.createImage("/pause2.png");
			monternetImage = Image.createImage("/monternet.png");
			mboxImage = Image.createImage("/mbox.png");
			flashImage = Image.createImage("/flash.png");
			xinreliImage = Image.createImage("/xinreli.png");
			simlifeImage = Image.createImage("/simlife.png");
			loadImage = Image.createImage("/load.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Frees the splash images first, then loads one group for stage 5, 8, 16, 20, 24, 29, 35 or
	 * 44; other values load nothing. Groups loaded earlier are kept. An IOException stops the
	 * group midway and leaves the remaining fields of that group as they were.
	 */
	public void loadStageImages(int stage){
		releaseImages();
		try {
			if(stage==5){
				arrowImage=Image.createImage("/arrow.png");
				menuBackImage=Image.createImage("/menuBack.png");
				menuBackWordImage=Image.createImage("/menuBackWord.png");
				underlineImage=Image.createImage("/underline.png");			
				girlImage=Image.createImage("/girl.png");
				groupImage=Image.createImage("/group.png");	
				helpImage=Image.createImage("/help.png");			
				unknownImage=Image.createImage("/unknow.png");	
				countMImage=Image.createImage("/countM.png");	

			}else if(stage==8){
				logoImage=Image.createImage("/logo.png");
				selectPImage=Image.createImage("/seleP.png");
				pukeImage=Image.createImage("/puke.png");
				wordImage=Image.createImage("/word.png");
				talkingImage =Image.createImage("/talking.png");
				jettonTImage =Image.createImage("/jettonT.png");	
				yesOrNoImage =Image.createImage("/yesorno.png");
				returnImage =Image.createImage("/return.png");
				touImage=Image.createImage("/tou.png");
			}else if(stage==16){
				ruleImage=Image.createImage("/rule.png");
				setImage=Image.createImage("/set.png");
				bigDoorImage=Image.createImage("/bigdoor.png");	
				underImage=Image.createImage("/under.png");
				woodImage=Image.createImage("/wood.png");
				fileImage=Image.createImage("/file.png");	
			}else if(stage==20){
				outImage=Image.createImage("/out.png");
				slip1Image=Image.createImage("/slip1.png");		
				slip2Image=Image.createImage("/slip2.png");
				stairImage=Image.createImage("/stair.png");
				chairImage=Image.createImage("/chairT.png");			
			}else if(stage==24){
				signImage=Image.createImage("/sign.png");
				oxImage=Image.createImage("/ox.png");	
				cardsImage=Image.createImage("/28or52.png");			
				onoffImage=Image.createImage("/onoff.png");
				rlArrowImage=Image.createImage("/RLarrow.png");
				udArrowImage=Image.createImage("/UDarrow.png");
				offImage=Image.createImage("/off.png");
			}else if(stage==29){
				dealCardImage=Image.createImage("/dealCard.png");
				cardImages = new Image[4];
				cardHImages = new Image[4];
				// Resource files are numbered 1 to 4 but stored at indexes 0 to 3, matching
				// drawCard's suit − 1.
				for (int i = 1; i <= 4; i++) {
					cardImages[i - 1] = Image.createImage("/card" + i
							+ ".png");
				}
				for (int i = 1; i <= 4; i++) {
					cardHImages[i - 1] = Image.createImage("/cardH" + i
							+ ".png");
				}
			}else if(stage==35){
				cardBackImage  = Image.createImage("/cardBack.png");    
				cardHBackImage  = Image.createImage("/cardHback.png");
				chanceImage=Image.createImage("/chance.png");
				selectImage=Image.createImage("/select.png");
				chanceFontImage=Image.createImage("/chanceFont.png");
				boardImage=Image.createImage("/board.png");
				colorFontImage=Image.createImage("/colorFont.png");
				font1Image=Image.createImage("/font1.png");	
			}else if(stage==44){
				playersImage = Image.createImage("/players.png");
				starImage = Image.createImage("/star.png");
				totalImage = Image.createImage("/total.png");
				hookImage = Image.createImage("/hook.png");
				num1Image=Image.createImage("/num1.png");
				num2Image=Image.createImage("/num2.png");
				buttonImage=Image.createImage("/bt.png");
				tableImage=Image.createImage("/table.png");
				jettonImage=Image.createImage("/jetton.png");
				blackJettonImage=Image.createImage("/blackjetton.png");
			}

		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	//方法:清空启动画面图像
	public void releaseImages(){
		// Only the five startup images are dropped. Screens -3, -2 and -1 read them in paint, so
		// those screens must not be painted after this.
		monternetImage = null;
		mboxImage = null;
		flashImage = null;
		xinreliImage = null;
		simlifeImage = null;
	}

	//翻页
	public void scrollUp(){
		// Stops at 0, so the first page is the lowest.
		if(scrollOffset>0)
			--scrollOffset;
	}
	public void scrollDown(){
		// Has no upper bound here; drawTextPage pulls the offset back to the last page on its next
		// draw.
		scrollOffset++;
	}
	//绘制页
	public void drawTextPage(Graphics g, int x, int y){
		// Resets the clip so an earlier region draw cannot cut the text. The colour is left to the
		// caller; screens 6, 7 and 9 set it first.
		g.setClip(0,0,screenWidth, screenHeight);
		// Clamps scrollOffset so at least the last page stays visible. For example, lastLine 13
		// with 6 lines per page gives a clamped offset of 2.
		if(scrollOffset * linesPerPage > lastLine){
			scrollOffset = (lastLine/linesPerPage); //保证offset不会超过最大值
		}
		// Draws up to linesPerPage lines, up to and including lastLine.
		for(int i = scrollOffset * linesPerPage; (i < (scrollOffset + 1) * linesPerPage) && (i <= lastLine); ++i){
			g.drawString(lines[i], x, y + (i - scrollOffset * linesPerPage) * (fontHeight + 2), Graphics.LEFT|Graphics.TOP);
		}
	}
	//分行
	public void wrapText(String str, int wrapWidth){
		// Clears all 300 entries, so lines after lastLine are empty strings. An empty input leaves
		// lastLine 0 with one empty line.
		for (int i = 0; i < lines.length; ++i)
			lines[i] = "";
		lineCursor = 0;
		lastLine = 0;
		// Each character either ends a line (on '\n') or is appended to the current line. A line
		// that grows wider than wrapWidth - 10 is closed right after the character that overflowed
		// it, unless that is the last character, so lastLine stays the index of the last line.
		while(lineCursor < str.length()){
			if(str.charAt(lineCursor) == '\n'){
				++lastLine;
			}else{
				lines[lastLine] = lines[lastLine] + str.charAt(lineCursor);
				// Width is measured with the canvas font, and the 10-pixel margin is subtracted
				// from wrapWidth. With wrapWidth 150, a line closes once it passes 140 pixels, and
				// the character that crossed the limit stays on it.
				if(font.stringWidth(lines[lastLine]) > wrapWidth - 10 && lineCursor + 1 < str.length()){
					++lastLine;
					// When the forced break lands just before a '\n', that newline is consumed
					// here so it does not add an extra empty line.
					if((lineCursor + 1 < str.length()) && (str.charAt(lineCursor + 1) == '\n')){
						++lineCursor;
					}
				}
			}
			++lineCursor;
		}
		scrollOffset = 0; //重新显示的时候滚动偏移量置为0
	}

	//画矩形轮廓（未实现绘制）
	public void drawRectOutline(Graphics g, int upperLeftX, int upperLeftY, 
			int lowerRightX, int lowerRightY, int strokeWidth){
		int[] xPoints = { upperLeftX, lowerRightX, lowerRightX, upperLeftX};
		int[] yPoints = { upperLeftY, upperLeftY, lowerRightY, lowerRightY};
	}    

	//以(x,y)为中心画方块，unitScale越大方块越大，负数时不画
	void drawSquareMarker(Graphics g, int x, int y, int unitScale){
		if (unitScale < 0) 
			return; 
		else if(unitScale>3){
			unitScale=3;
		}
		// Scale is clamped to 0–3, so the half-size is 4, 8, 12 or 16. Scale 2 gives a 24×24
		// square from (x−12, y−12).
		int markerSize=4*(unitScale+1);
		g.fillRect(x-markerSize, y-markerSize, 2*markerSize, 2*markerSize);
	}

	/**
	 * Covers the screen in black except a rectangle, then outlines that rectangle with a red line
	 * and a green line one pixel off. Ratio 0 grows black bands in from the edges by 5·unitSize
	 * and 6·unitSize. Any other ratio opens a centred rectangle of half-size 5·unitSize by
	 * 6·unitSize.
	 */
	void drawWipeTransition(Graphics g,int ratio){
		//ratio=0:从边缘收缩；ratio=1:从中心展开

		int w=0;
		int h=0;
		int w1;
		int h1;
		int w2;
		int h2;
		// Ratio 0 with unitSize 4 gives w1 20, h1 24, w2 220 and h2 296. Ratio 1 with unitSize 4
		// gives an opening from (100,136) to (140,184), 40 by 48 pixels.
		if (ratio == 0) 
		{
			w1 = 5*unitSize;
			h1 = 6*unitSize;
			w2 = screenWidth-5*unitSize;
			h2 = screenHeight-6*unitSize;

		} 
		else 
		{
			w1 = screenWidth/2-5*unitSize;
			h1 = screenHeight/2-6*unitSize;
			w2 = screenWidth/2+5*unitSize;
			h2 = screenHeight/2+6*unitSize;
		}

		//画黑色版
		g.setColor(0);
		// Left, top, right and bottom bands in that order. The red and green lines drawn next use
		// the same four edges.
		g.fillRect(0,0,w1,screenHeight);
		g.fillRect(0,0,screenWidth,h1);
		g.fillRect(w2,0,w1,screenHeight);
		g.fillRect(0,h2,screenWidth,h1);

		//画红色线
		g.setColor(0xff, 0x00, 0x00);  
		g.drawLine(0,h2,w2,h2);
		g.drawLine(w1, 0, w1, h2);
		g.drawLine(w1,h1,screenWidth,h1);
		g.drawLine(w2,h1,w2,screenHeight);

		//画绿色线（比红色偏移1）
		g.setColor(0x00, 0xff, 0x00); 
		g.drawLine(0,h2+1,w2,h2+1);
		g.drawLine(w1-1, 0, w1-1, h2); 
		g.drawLine(w1,h1-1,screenWidth,h1-1);
		g.drawLine(w2+1,h1,w2+1,screenHeight);
	}

	//画网格状过场
	void drawGridTransition(Graphics g, int mode){
		// Black bands at the four edges and along both centre lines leave four openings, one in
		// each quarter of the screen.
		int offsetX;
		int offsetY;
		// Mode 0 starts with no bands at unitSize 0; unitSize 2 gives offsets 10 and 12. Mode 1
		// starts at 60 and 80, where the bands meet and the whole screen is black, and shrinks as
		// unitSize grows.
		if (mode == 0) {
			offsetX = 5 * unitSize;
			offsetY = 6 * unitSize;
		}else{
			offsetX = screenWidth / 4 - 5 * unitSize;
			offsetY = screenHeight / 4 - 6 * unitSize; 
		}			
		g.setColor(0);
		g.fillRect(0, 0, offsetX, screenHeight); 
		g.fillRect(0, 0, screenWidth, offsetY);
		// The centre vertical band is 2·offsetX wide around x 120, and the centre horizontal band
		// is 2·offsetY tall around y 160.
		g.fillRect(screenWidth / 2 - offsetX, 0, 2 * offsetX, screenHeight);
		g.fillRect(screenWidth - offsetX, 0, offsetX, screenHeight);
		g.fillRect(0, screenHeight / 2 - offsetY, screenWidth, 2 * offsetY);
		g.fillRect(0,  screenHeight - offsetY, screenWidth, offsetY);
		g.setColor(0xff, 0x00, 0x00);
		g.drawLine(0, screenHeight / 2 - offsetY, screenWidth / 2 - offsetX, 
				screenHeight / 2 - offsetY);
		g.drawLine(offsetX, 0, offsetX, screenHeight / 2 - offsetY);

		g.drawLine(offsetX, offsetY, screenWidth - offsetX, offsetY);
		g.drawLine(screenWidth / 2 - offsetX, offsetY, 
				screenWidth / 2 - offsetX, screenHeight - offsetY);
		g.drawLine(screenWidth / 2 + offsetX, offsetY, 
				screenWidth / 2 + offsetX, screenHeight - offsetY);
		g.drawLine(screenWidth - offsetX, 0, 
				screenWidth - offsetX, screenHeight / 2 - offsetY);
		g.drawLine(screenWidth / 2 + offsetX, screenHeight / 2 - offsetY, 
				screenWidth, screenHeight / 2 - offsetY);
		g.drawLine(0, screenHeight / 2 + offsetY, screenWidth / 2 - offsetX, 
				screenHeight / 2 + offsetY);

		g.drawLine(offsetX, screenHeight / 2 + offsetY, 
				offsetX, screenHeight);
		g.drawLine(offsetX, screenHeight - offsetY, 
				screenWidth - offsetX, screenHeight - offsetY);

		g.drawLine(screenWidth - offsetX, screenHeight / 2 + offsetY, 
				screenWidth - offsetX, screenHeight);
		g.drawLine(screenWidth / 2 + offsetX, 
				screenHeight / 2 + offsetY, screenWidth, screenHeight / 2 
				+ offsetY);
	}	

	//画过场效果
	public void drawTransition(Graphics g){
		// Phase 3 patterns cover more of the screen as unitSize grows, and phase 1 patterns
		// uncover it. The caller advances unitSize and phase between paints.
		g.setClip(0, 0, screenWidth, screenHeight);
		g.setColor(0x000000);
		if(phase==3){
			switch (transitionStyle){ 
			case 0:
				// Thirty strips, one every 8 pixels, each unitSize wide, so the screen is fully
				// covered once unitSize reaches 8.
				for (int i = 0; i < screenWidth/8; i++) {
					g.fillRect(i*8, 0, unitSize, screenHeight);
				}
				break;
			case 1:
				// A 7-by-7 grid of squares at 32-pixel spacing. Column i starts when unitSize
				// reaches i, and grows to the full 32 pixels at unitSize i + 3. With unitSize 2,
				// columns 0, 1 and 2 have sides 24, 16 and 8.
				for (int i = 0; i < 7; i++) {
					for (int j = 0; j < 7; j++) {
						drawSquareMarker(g, 16 + i*32, 16+j*32,-i+unitSize);
					}
				} 

				break;
			case 2:
				// Rounded squares on a 16-pixel grid, centred on each grid point, with side
				// unitSize − i − j. They spread diagonally from the top-left corner. With unitSize
				// 3, cell (0,0) has side 3, cells (1,0) and (0,1) side 2, and cell (1,1) side 1.
				for (int i = 0; i < unitSize; i++) {
					for (int j = 0; j < unitSize; j++) {
						g.fillRoundRect((i << 4) - ((unitSize - i - j) >> 1),
								(j << 4) - ((unitSize - i - j) >> 1),unitSize-i-j , unitSize-i-j, 8, 8);
					} 
				}
				break;
			case 3:
				drawWipeTransition(g,0);
				break;
			case 4:
				drawGridTransition(g, 0);
				break;
			} 
		} 

		else if (phase == 2) {
			// Fills the whole screen, bridging phase 3 and phase 1 while paint skips the screen
			// content.
			g.fillRect(0, 0, screenWidth, screenHeight);
		}
		else if(phase==1){
			// Each case reverses the matching phase-3 pattern.
			switch (transitionStyle) {
			case 0:
				// Strips shrink from 8 pixels to nothing as unitSize goes from 0 to 8.
				for (int i = 0; i < screenWidth/8; i++) {
					g.fillRect(i*8, 0, 8-unitSize, screenHeight); 
				}
				break;
			case 1:
				// The scale starts at 3 + i, so every square is full at unitSize 0. Column i
				// vanishes once unitSize passes 3 + i, and column 6 goes last, at 10.
				for (int i = 0; i < 7; i++) {
					for (int j = 0; j < 7; j++) {
						drawSquareMarker(g, 16 + i*32, 16+j*32,3+i-unitSize);
					}
				} 			
				break;
			case 2:
				// Mirrors the phase-3 grid from the bottom-right corner, using 33 − unitSize as
				// the count and size, so the pattern is gone when unitSize reaches 33.
				for (int i = 0; i < 33-unitSize; i++) {
					for (int j = 0; j < 33-unitSize; j++) {
						g.fillRoundRect(screenWidth-(i << 4) - ((33-unitSize - i - j) >> 1),
								screenHeight-(j << 4) - ((33-unitSize - i - j) >> 1),33-unitSize-i-j ,
								33-unitSize-i-j, 8, 8);
					}
				}
				break;
			case 3:
				drawWipeTransition(g,1);
				break;
			case 4:
				drawGridTransition(g,1);
				break;

			}
		}

	}


	//描绘带边的文字，alignX为999时水平居中
	public void drawOutlinedText(Graphics g, String text,
			int alignX, int topY, int outlineColor, int fillColor){
		// 999 is a sentinel for horizontal centring: a 60-pixel-wide text gets alignX (240 − 60) /
		// 2 = 90.
		if(alignX == 999){
			alignX = (screenWidth - font.stringWidth(text))/2;
		}
		g.setClip(0,0,screenWidth, screenHeight);
		// Four copies one pixel left, right, up and down form the outline, and the fill is drawn
		// last so it stays on top. The Graphics colour is left at fillColor.
		g.setColor(outlineColor);
		g.drawString(text, alignX - 1, topY, Graphics.LEFT|Graphics.TOP);
		g.drawString(text, alignX + 1, topY, Graphics.LEFT|Graphics.TOP);
		g.drawString(text, alignX, topY - 1, Graphics.LEFT|Graphics.TOP);
		g.drawString(text, alignX, topY + 1, Graphics.LEFT|Graphics.TOP);
		g.setColor(fillColor);
		g.drawString(text, alignX, topY, Graphics.LEFT|Graphics.TOP);
	}


	//描绘带边且带对齐的文字，alignment: 0居中，1靠左，2靠右
	public void drawAlignedText(Graphics g, String text, 
			int leftControl, int rightControl, int topY, 
			int alignment, int outlineColor, int fillColor){
		// Alignment 0 centres between the two bounds: bounds 177 and 219 with a 24-pixel text give
		// 177 + (42 − 24) / 2 = 186. Alignment 2 right-aligns on rightControl.
		int alignX = 0;
		switch (alignment) {
		case 0:
			alignX = leftControl + (rightControl - 
					leftControl - font.stringWidth(text)) / 2;
			break;
		case 1:
			alignX = leftControl;
			break;
		case 2:
			alignX = rightControl - font.stringWidth(text);
			break;
		// Any other alignment draws at x 0.
		default:
			break;
		}
		drawOutlinedText(g, text, alignX, topY, outlineColor, fillColor);
	}

	/**
	 * Black outline with white fill.
	 */
	public void drawText(Graphics g, String text, int alignX, int topY){
		drawOutlinedText(g, text, alignX, topY, 0, 0xffffff);
	}


	/**显示返回按钮并关闭暂停画面**/
	public void closePause(){
		// Turns the pause overlay off and the return image on in one step.
		returnShown=true;
		overlayShown=false;
	}

	//截取图像的一块画到(x,y)
	private void drawImageRegion(Graphics g, Image img, int x, int y,
			int width, int height, int imageX, int imageY) {
		// Clips to the destination rectangle and draws the whole image shifted so that (imageX,
		// imageY) lands on (x, y). For example, (10, 20, 32, 42, 64, 0) draws the image at (−54,
		// 20), so only source x 64–95 shows. The clip stays set, which is why callers reset it
		// before drawing whole images.
		g.setClip(x, y, width, height);
		g.drawImage(img, x - imageX, y - imageY, Graphics.LEFT | Graphics.TOP);
	}  


	// 画竖放的牌
	private void drawCard(Graphics g, Card c, int x, int y) {
		// A null card draws nothing. Suit 1–4 picks the image, and rank 2 is column 0, so rank 14
		// comes from source x 384.
		if (c == null)
			return;

		// Suits outside 1–4 or ranks below 2 would index or shift outside the card sheets.
		drawImageRegion(g, cardImages[c.suit - 1], x, y, 32,
				42, (c.rank - 2) * 32, 0);
	}

	// 画横放的牌
	private void drawCardSideways(Graphics g, Card c, int x, int y) {
		if (c == null)
			return;

		// Same as drawCard, but the rank moves the source down 32 pixels per step instead of
		// across.
		drawImageRegion(g, cardHImages[c.suit - 1], x, y, 42,
				32, 0, (c.rank - 2) * 32);
	}

	// 画各座位的手牌
	public void drawHandBottom(Graphics g) {
		// handLists[0] is the bottom seat. Each card overlaps the previous one and sits 11 pixels
		// to its right.
		for (int i = 0; i < gameLogic.handLists[0].size(); i++) {

			Card card = (Card) gameLogic.handLists[0].elementAt(i);

			// A face-down card is drawn as its back; otherwise its face is drawn.
			if (card.faceDown)
			{g.setClip(0,0,screenWidth, screenHeight);
			g.drawImage(cardBackImage, 84 + i * 11, 212, Graphics.LEFT
					| Graphics.TOP);
			}
			else
				drawCard(g, card, 84 + i * 11, 212);
		}
	}


	// right
	public void drawHandRight(Graphics g) {
		// handLists[1] is the right seat. The cards run upward, at y 138 − 11·i.
		for (int i = 0; i < gameLogic.handLists[1].size(); i++) {

			Card card = (Card) gameLogic.handLists[1].elementAt(i);

			if (card.faceDown)
			{g.setClip(0,0,screenWidth, screenHeight);
			// The back image is set with a full-screen clip because drawImageRegion may have left
			// a smaller clip from the previous card.
			g.drawImage(cardHBackImage, 170, 98 - i * 11+40,
					Graphics.LEFT | Graphics.TOP);

			}
			else
				drawCardSideways(g, card, 170, 98 - i * 11+40);
		}
	}


	public void drawHandTop(Graphics g) {
		for (int i = 0; i < gameLogic.handLists[2].size(); i++) {
			Card card = (Card) gameLogic.handLists[2].elementAt(i);

			if (card.faceDown)
			{g.setClip(0,0,screenWidth, screenHeight);
			g.drawImage(cardBackImage, 55 + i * 11+32, 44, Graphics.LEFT
					| Graphics.TOP);

			}
			else
				drawCard(g, card, 52 + i * 11+32, 44);
		}
	}


	// left
	public void drawHandLeft(Graphics g) {

		// handLists[3] is the left seat. The cards run downward, at y 125 + 11·i.
		for (int i = 0; i < gameLogic.handLists[3].size(); i++) {
			Card card = (Card) gameLogic.handLists[3].elementAt(i);

			if (card.faceDown){
				g.setClip(0,0,screenWidth, screenHeight);
				g.drawImage(cardHBackImage, 25, 55 + i * 11+70,
						Graphics.LEFT | Graphics.TOP);

			}
			else
				drawCardSideways(g, card, 25, 55 + i * 11+70);
		}
	}


	// 两人对局时对手的手牌
	public void drawHandTwoPlayer(Graphics g) {
		// With two players the opponent's hand is handLists[1], drawn in the top position.
		for (int i = 0; i < gameLogic.handLists[1].size(); i++) {
			Card card = (Card) gameLogic.handLists[1].elementAt(i);

			if (card.faceDown){
				g.setClip(0,0,screenWidth, screenHeight);
				g.drawImage(cardBackImage, 55 + i * 11+32, 44, Graphics.LEFT
						| Graphics.TOP);
			}else{
				drawCard(g, card, 55 + i * 11+32, 44);
			}

		}
	}


	//画各座位的手牌
	public void drawHands(Graphics g)
	{
		// Draws four hands for 4 players and two for 2; any other count draws nothing.
		if(playerCount==4){
			drawHandBottom(g);
			drawHandRight(g);
			drawHandTop(g);
			drawHandLeft(g);
		}else if(playerCount==2){
			drawHandBottom(g);
			drawHandTwoPlayer(g);
		}

	}


	//发牌动画
	public void drawDealAnimation(Graphics g,int seatId){
		// seatId is 1-based: folded is read at seatId − 1, and seat 1 is the bottom seat. The card
		// finishes once both dealX and dealY reach the seat's start coordinates.
		dealFinished=false;
		int x=0,y=0,destX=0,destY=0;
		// A folded seat is finished at once. Because x and y then stay 0, the arrival test below
		// also passes.
		if(gameLogic.folded[seatId-1]){
			dealFinished=true; 
			dealX=0;
			dealY=0;
		}
		// Targets are set only in phase 0 with showDeal on. In any other case x and y stay 0 and
		// the test below ends the card immediately.
		if(phase==0&&showDeal&&!dealFinished){

			switch(seatId){
			case 1:
				x = 96;
				y = 195;
				destX=8;
				destY=16;
				break;
			case 4:
				x = 26;
				y = 140;
				destX=3;
				destY=10;
				break;
			case 2:
				if(playerCount==2){
					x = 107;
					y = 42;
					destX=10;
					destY=4;
				}else{
					x = 160;
					y = 135;
					destX=16;
					destY=12;
				}
				break;
			case 3:
				x = 100;  
				y = 42;
				destX=10;
				destY=4;
				break;
			}
		}
		//到达目标位置时结束本次动画
		if(x<=dealX&&y<=dealY){
			dealFinished=true;
			dealX=0;
			dealY=0;
		}
		else{
			// dealFrame selects one of the four frames in cardAreas: source x, source y, width,
			// height.
			drawImageRegion(g,dealCardImage, dealX,dealY,cardAreas[dealFrame][2],cardAreas[dealFrame][3],
					cardAreas[dealFrame][0],cardAreas[dealFrame][1]);
		}
	}


	/**
	 * Five option slots are stacked 18 pixels apart from y 200 (200, 218, 236, 254 and 272). Each
	 * is first drawn unlit from source y 17, then the available ones are redrawn lit from source y
	 * 0. The labels and the cursor are drawn on top.
	 */
	public void drawBetOptions(Graphics g){
		for(int i=0;i<5;i++){
			drawImageRegion(g, chanceImage, 3,200+18*i, 31, 17, 0, 17);
		}
		// Stages 0 and 1 light slot 0, or slot 1 when topStake has reached maxStake, plus slot 3.
		// Stage 2 adds slot 2. Stage 3 lights slots 3 and 4. In round stage 1, slots 0 (and 2 at
		// stage 2) are lit regardless of topStake.
		switch(betStage){
		case 0:
		case 1:
			if(gameLogic.round.stage!=1){
				// Outside round stage 1, the slot at y 200 is offered only while topStake is
				// below maxStake; otherwise the slot at y 218 is lit instead.
				if(topStake<maxStake){
					drawImageRegion(g, chanceImage, 3,200, 31, 17, 0, 0);
				}else{
					drawImageRegion(g, chanceImage, 3,218, 31, 17, 0, 0);
				}
			}else{
				drawImageRegion(g, chanceImage, 3,200, 31, 17, 0, 0);
			}
			drawImageRegion(g, chanceImage, 3,254, 31, 17, 0, 0);
			break;
		case 2:
			if(gameLogic.round.stage!=1){
				if(topStake<maxStake){
					drawImageRegion(g, chanceImage, 3,200, 31, 17, 0, 0);
					drawImageRegion(g, chanceImage, 3,236, 31, 17, 0, 0);
					drawImageRegion(g, chanceImage, 3,218, 31, 17, 0, 0);
				}else{
					drawImageRegion(g, chanceImage, 3,218, 31, 17, 0, 0);
				}
			}else{
				drawImageRegion(g, chanceImage, 3,200, 31, 17, 0, 0);
				drawImageRegion(g, chanceImage, 3,236, 31, 17, 0, 0);
			}
			drawImageRegion(g, chanceImage, 3,254, 31, 17, 0, 0);
			break;
		case 3:
			drawImageRegion(g, chanceImage, 3,254, 31, 17, 0, 0);
			drawImageRegion(g, chanceImage, 3,272, 31, 17, 0, 0);
			break;
		}


		// Labels are 21×9 cells, one per option, taken from successive rows of chanceFontImage.
		for(int i=0;i<5;i++){
			drawImageRegion(g, chanceFontImage, 7,204+18*i, 21, 9, 0, 9*i);
		}
		// The cursor sits one pixel above and left of the selected slot, with its frame taken from
		// selectFrame.
		drawImageRegion(g, selectImage, 2,199+18*selectedCol, 33, 19, 0, 19*selectFrame);
	}

	//用户自己的筹码
	public void drawChipStacks(Graphics g)
	{
		int n;
		// n is the amount the user can still bet this hand, maxStake − stakeSpent.
		n = maxStake - stakeSpent;//用户还可以下注的数额
		g.setClip(0,0,screenWidth, screenHeight);
		g.drawImage(boardImage, 173, 199, 
				Graphics.LEFT | Graphics.TOP);

		// Four chip rows 13 pixels apart. Each unselected row gets its label or a black frame
		// depending on n. The selected row is always highlighted, labelled and animated, whatever
		// n is.
		for (int row=0; row<4; row++)
		{
			if (row != selectedCol)
			{
				drawChipIcon(g, 181, 208+row*13, row,false);
				// n ≥ 500 labels all rows. 100–499 blacks out row 3, 50–99 rows 2 and 3, 10–49
				// rows 1 to 3, and n ≤ 0 all rows. With n = 80, rows 0 and 1 are labelled and rows
				// 2 and 3 framed black. For n from 1 to 9 no branch matches, so only the chip icon
				// is drawn.
				if (n >= 500)
				{
					drawImageRegion(g, colorFontImage, 195, 209+row*13, 23, 
							10, 0, 10*row);
				}
				else if (n < 500 && n >= 100)
				{
					if (row != 3)
					{
						drawImageRegion(g, colorFontImage, 195, 209+row*13, 23, 
								10, 0, 10*row);
					}
					else
					{
						//黑边框
						drawImageRegion(g, blackJettonImage, 181, 208+row*13, 12, 
								12, 0,0);
					}
				}
				else if (n < 100 && n >= 50)
				{
					if (row != 3 && row != 2)
					{
						drawImageRegion(g, colorFontImage, 195, 209+row*13, 23, 
								10, 0, 10*row);
					}
					else
					{
						//黑边框
						drawImageRegion(g, blackJettonImage, 181, 208+row*13, 12, 
								12, 0,0);
					}
				}
				else if (n < 50 && n >= 10)
				{
					if (row != 3 && row != 2 && row != 1)
					{
						drawImageRegion(g, colorFontImage, 195, 209+row*13, 23, 
								10, 0, 10*row);
					}
					else
					{
						//黑边框
						drawImageRegion(g, blackJettonImage, 181, 208+row*13, 12, 
								12, 0, 0);
					}
				}
				else if (n <= 0)
				{
					//黑边框
					drawImageRegion(g, blackJettonImage, 181, 208+row*13, 12, 
							12, 0, 0);
				}
			}
			else
			{
				g.setClip(0, 0,screenWidth, screenHeight);
				g.setColor(16768008);
				g.fillRoundRect(181,208+13*row,10,10,2,2);
				g.fillRoundRect(195,208+13*row,23,10,2,2);
				drawImageRegion(g, colorFontImage, 195, 209+row*13, 23, 
						10, 0, 10*row);
				drawChipIcon(g, 181, 208+row*13, row,true);
			}
		}
		// selectedCol 4 and above select a hook cell on the y-261 row, 13 pixels apart.
		// selectedCol 5 highlights x 194 and uses hook source x 13.
		if(selectedCol>3){
			g.setClip(0,0,screenWidth, screenHeight);
			g.setColor(16768008);
			g.fillRoundRect(181+(selectedCol-4)*13,261,11,11,2,2);
			drawImageRegion(g, hookImage, 182+(selectedCol-4)*13, 261, 
					10, 12, (selectedCol-4)*13,0);
		}

	}


	public void drawPlayerSeat(Graphics g,int turnId,int action){

		// turnId is the 1-based seat: 1 bottom, 2 right (or top with two players), 3 top and 4
		// left. Each seat gets its avatar, a star and the action label chosen by action.
		if(turnId==1){
			drawImageRegion(g,playersImage, 90, 212, 32, 32,avatarIndex*32,128);
			g.setClip(0,0,screenWidth, screenHeight);
			g.drawImage(starImage, 84, 188, 
					Graphics.LEFT | Graphics.TOP);
			drawImageRegion(g, chanceFontImage, 95,  201, 21, 
					9, 0, 9*action);
		}else if(turnId==2){
			// With two players, seat 2 is the opponent, shown with the grid portrait picked by
			// selfRank rather than an avatar from row 128.
			if(playerCount==2){
				int cellCol=0,cellRow=0;
				// Ranks 0–3 map to columns 0–3 of row 0, and 4–7 to columns 0–3 of row 1.
				cellCol=selfRank<4?selfRank:selfRank-4;
				cellRow=selfRank<4?0:1;
				drawImageRegion(g,playersImage, 90, 47, 32, 32,32*cellCol,32*cellRow);
				g.setClip(0,0,screenWidth, screenHeight);
				g.drawImage(starImage, 113, 65, 
						Graphics.LEFT | Graphics.TOP);
				drawImageRegion(g, chanceFontImage, 124,  78, 21, 
						9, 0, 9*action);
			}else{
				drawImageRegion(g,playersImage, 170, 135, 32, 32,seatAvatars[0]*32,128);
				g.setClip(0,0,screenWidth, screenHeight);
				g.drawImage(starImage, 149, 145, 
						Graphics.LEFT | Graphics.TOP);
				drawImageRegion(g, chanceFontImage, 160,  158, 21, 
						9, 0, 9*action);
			}

		}else if(turnId==3){
			drawImageRegion(g,playersImage, 90, 47, 32, 32,seatAvatars[1]*32,128);
			g.setClip(0,0,screenWidth, screenHeight);
			g.drawImage(starImage, 113, 65, 
					Graphics.LEFT | Graphics.TOP);
			drawImageRegion(g, chanceFontImage, 124,  78, 21, 
					9, 0, 9*action);
		}else if(turnId==4){
			drawImageRegion(g,playersImage, 30, 130, 32, 32,seatAvatars[2]*32,128);
			g.setClip(0,0,screenWidth, screenHeight);
			g.drawImage(starImage, 56, 147, 
					Graphics.LEFT | Graphics.TOP);
			drawImageRegion(g, chanceFontImage, 67,  160, 21, 9, 0, 9*action);
		} 

	}
	/**结算界面**/
	public void drawResultScreen(Graphics g){
		// Tiles the dimmed background, fills a 12-pixel pattern, draws the frame edges and corners
		// from countMImage, then one row per player with avatar, this hand's amount and the
		// remaining amount.
		int i,j;
		g.setClip(0,0, screenWidth, screenHeight);
		// An 8 × 10 grid of 32-pixel tiles covers 256 × 320, just past the 240-pixel width.
		for(i=0;i<8;i++){
			for(j=0;j<10;j++){
				g.drawImage(pause2Image,i*32,j*32,Graphics.LEFT | Graphics.TOP);
			}
		}
		// An 11 × 15 grid of 12-pixel cells fills the panel from (59,64).
		for(i=0;i<11;i++){
			for(j=0;j<15;j++){
				drawImageRegion(g,countMImage, 59+i*12, 64+j*12, 12, 12, 16,8);
			}
		}
		for(i=1;i<10;i++){
			drawImageRegion(g,countMImage,44+15*i, 54, 15, 15, 15,0);
			drawImageRegion(g,countMImage,44+15*i, 240, 15, 15, 15,15);
		}
		for(i=1;i<19;i++){
			drawImageRegion(g,countMImage,44, 54+10*i, 15, 10, 0,9);
			drawImageRegion(g,countMImage,180, 54+10*i, 15, 10, 55,9);
		}
		drawImageRegion(g,countMImage,44, 54, 15, 15, 0,0);
		drawImageRegion(g,countMImage,180, 54, 15, 15, 55,0);
		drawImageRegion(g,countMImage,44, 240, 15, 15, 0,15);
		drawImageRegion(g,countMImage,180, 240, 15, 15, 55,15);
		// Four rows 37 pixels apart. Row 0 is the user, with stakes[0] and coins. Row i shows
		// seatAvatars[i−1], stakes[i] and seatRemain[i−1].
		if(playerCount==4){
			for(i=0;i<4;i++){		
				g.setClip(0,0, screenWidth, screenHeight);
				g.setColor(12094048);
				g.fillRect(53, 77+i*37, 132, 36);
				drawOutlinedText(g, "本局:", 90, 78+i*37, 12094048, 5123084);
				drawOutlinedText(g, "剩余:", 90, 95+i*37, 12094048, 5123084);


				if(i==0){ 
					drawImageRegion(g,playersImage, 55, 79, 32, 32,avatarIndex*32,128);
					drawNumber(g, 116, 186, 82, stakes[0],0);
					drawNumber(g, 116, 186, 99, coins,0);
				}else{
					drawImageRegion(g,playersImage, 55, 79+i*37, 32, 32,seatAvatars[i-1]*32,128);

					drawNumber(g, 116, 186, 82+i*37, stakes[i],0);

					drawNumber(g, 116, 186, 99+i*37, seatRemain[i-1],0);

				}

			}
		}else{
			for(i=0;i<2;i++){		
				g.setClip(0,0, screenWidth, screenHeight);
				g.setColor(12094048);
				g.fillRect(53, 97+i*50, 132, 36);
				drawOutlinedText(g, "本局:", 90, 98+i*50, 12094048, 5123084);
				drawOutlinedText(g, "剩余:", 90, 115+i*50, 12094048, 5123084);
				if(i==0){
					drawImageRegion(g,playersImage, 55, 99, 32, 32,avatarIndex*32,128);
					drawNumber(g, 116, 186, 102, stakes[0],0);
					drawNumber(g, 116, 186, 119, coins,0);
				}else{
					int cellCol=0,cellRow=0;
					cellCol=selfRank<4?selfRank:selfRank-4;
					cellRow=selfRank<4?0:1;
					drawImageRegion(g,playersImage, 55, 99+i*50, 32, 32,32*cellCol,32*cellRow);
					drawNumber(g, 116, 186, 102+i*50, stakes[i],0);
					// The opponent's remaining amount is kept from index 3 upward: opponentIndex 0
					// reads seatRemain[3].
					drawNumber(g, 116, 186, 119+i*50, seatRemain[opponentIndex+3],0);
				}
			}
		}

		drawImageRegion(g,buttonImage, 93, 61, 55, 15, 0, 150);
		drawImageRegion(g,buttonImage, 157, 229, 29, 15, 55, 75);
		drawImageRegion(g,buttonImage, 53, 229, 29, 15, 84, 75);

	}

	/**用大号数字图画数字，x1,x2为左右边界，align: 0居中，1靠左，2靠右**/
	public void drawBigNumber(Graphics g, int x1,int x2, int top, int number, int align) {
		int numLength,number1,digitIndex;
		int x=0;
		number1=number;
		digitIndex=0;
		// Digit count comes from the decimal string. Digits are 9 pixels wide, so centring 305
		// between 101 and 133 starts at 101 + 16 − 13 = 104.
		numLength=(number1+"").length();
		switch(align){
		case 0:
			x=x1+(x2-x1)/2-9*numLength/2;
			break;
		case 1:
			x=x1;
			break;
		case 2:
			x=x2-9*numLength;
			break;
		default:
			break;
		}

		// Digits are taken from the highest place down by dividing by a power of ten and keeping
		// the remainder. For 305: 305/100 = 3, leaving 5; 5/10 = 0; 5/1 = 5.
		for(int j=numLength;j>0;j--){
			int mult,digit;
			mult=1;
			for(int i=j;--i>0;){
				mult*=10;
			}
			// digit selects a 9-pixel column of num2Image. This method expects a non-negative
			// number; drawNumber handles the sign.
			digit = number1/mult;
			drawImageRegion(g,num2Image, x+9*digitIndex, top, 9, 10, digit*9, 0);
			digitIndex++;
			number1=number1-digit*mult;
		}

	}

	/**用小号数字图画数字（可为负数），x1,x2为左右边界，align: 0居中，1靠左，2靠右**/
	public void drawNumber(Graphics g, int x1,int x2, int top, int number, int align) {
		int numLength,number1,digitIndex;
		int x=0;
		number1=number;
		digitIndex=0;
		numLength=(number1+"").length();
		switch(align){
		case 0:
			x=x1+(x2-x1)/2-6*numLength/2;
			break;
		case 1:
			x=x1;
			break;
		case 2:
			x=x2-6*numLength;
			break;
		default:
			break;
		}
		// A negative number gets a 7-pixel minus cell, and the sign is removed from the digit
		// count. With −40 centred between 116 and 186: x = 116 + 35 − 9 = 142, the sign is at 142,
		// the 4 at 149 and the 0 at 155.
		if(number<0){
			number1=-number;
			drawImageRegion(g,num1Image, x, top, 7, 9, 67, 0);
			x=x+7;
			// The centring above still counted the '-' as one 6-pixel digit.
			numLength--;
		}
		for(int j=numLength;j>0;j--){
			int mult,digit;
			mult=1;
			for(int i=j;--i>0;){
				mult*=10;
			}
			digit = number1/mult;
			drawImageRegion(g,num1Image, x+6*digitIndex, top, 6, 9, digit*6, 0);
			digitIndex++;
			number1=number1-digit*mult;
		}

	}

	/** 画完整图像
	g ：画笔
	image: 画图像
    x_dest：图像左上角在屏幕上的x坐标
    y_dest：图像左上角在屏幕上的y坐标
	  Transform: 图像旋转参数**/
	public void drawRegionFull(Graphics g, Image image, int x_dest, int y_dest, int Transform) {
		// Resets the clip so the whole image can be drawn with the given Sprite transform. Anchor
		// 0 behaves as TOP|LEFT.
		g.setClip(0, 0,screenWidth, screenHeight);

		// Source and destination are the full image, so only the transform changes what appears.
		g.drawRegion(image, 0, 0, image.getWidth(),
				image.getHeight(), Transform, x_dest, y_dest, 0);
	}

	/**画再来一次按钮**/
	public void drawRepeatButton(Graphics g){

		// Uses the same 29×15 cell at source (84,75) as the left button of the delete dialog and
		// the account list.
		drawImageRegion(g,buttonImage, 34, 244, 29, 15, 84, 75);

	}

	//删除确认框
	public void drawDeleteConfirm(Graphics g){
		drawBackground(g);
		drawOutlinedText(g,"是否删除?", 57, 80, 12094048, 5123084);

		// Choice 0 uses yes/no frames 60 and 0 with the arrow at x 70. Choice 1 uses frames 20 and
		// 40 with the arrow at x 155. The arrow rises 3 pixels and changes frame with blinkFrame
		// parity.
		if(confirmChoice==0){  
			drawImageRegion(g,yesOrNoImage, 57, 132, 20, 20, 60, 0);
			drawImageRegion(g,yesOrNoImage, 141, 132, 20, 20, 0, 0); 
			drawImageRegion(g,arrowImage, 70, 85-(blinkFrame%2)*3+30, 15, 15, (blinkFrame%2)*15, 0);
		}else if(confirmChoice==1){
			drawImageRegion(g,yesOrNoImage, 57, 132, 20, 20, 20, 0);
			drawImageRegion(g,yesOrNoImage, 141, 132, 20, 20, 40, 0);
			drawImageRegion(g,arrowImage, 155, 85-(blinkFrame%2)*3+30, 15, 15, (blinkFrame%2)*15, 0);
		}

		drawImageRegion(g,buttonImage, 34, 244, 29, 15, 84, 75);

	}

	/**按钮按下效果**/
	public void drawArrowButton(Graphics g){

		// The pressed frame is shown for one paint only, because the flag is cleared as soon as it
		// is drawn.
		if(arrowPressed){
			drawImageRegion(g,buttonImage, 94, 173, 29, 15, 96, 90);
			arrowPressed=false;
		}else{
			drawImageRegion(g,buttonImage, 94, 173, 29, 15, 96, 105);
		}

	}

	public void drawEmpty(Graphics g){

	}

	/**画确定按钮**/
	public void drawConfirmButton(Graphics g){

		drawImageRegion(g,buttonImage, 162, 244, 30, 15, 55, 75);

	}


	/**画出整个牌桌**/
	public void drawTable(Graphics g){
		// Draws the table, the bet markers, the two-player header when there are two players, the
		// deck, the chips on the table, the pot and the bottom and top number bars, in that order.
		g.setClip(0,0, screenWidth, screenHeight);
		g.drawImage(tableImage, 0,0, 
				Graphics.LEFT | Graphics.TOP);
		// The mirrored second copy of tableImage starts at x 120, the middle of the screen.
		drawRegionFull(g,tableImage, 120,  0, Sprite.TRANS_MIRROR);
		//下注图
		g.drawImage(jettonTImage, 45,  52, 
				Graphics.LEFT | Graphics.TOP);
		drawRegionFull(g,jettonTImage, 167,220, Sprite.TRANS_MIRROR_ROT180);
		// Four players get two extra bet markers. Two players instead get the opponent portrait,
		// title and rank at the top right, and the user's avatar, name and rank at the bottom
		// left.
		if(playerCount==4){
			g.drawImage(jettonTImage, 182,  62, 
					Graphics.LEFT | Graphics.TOP);
			drawRegionFull(g,jettonTImage, 35,210, Sprite.TRANS_MIRROR_ROT180);
		}else{
			//这里是对手，即在上方
			g.setClip(0,0, screenWidth, screenHeight);
			g.drawImage(touImage, (screenWidth-17-(touImage.getWidth())), 32, 
					Graphics.LEFT | Graphics.TOP);	
			int cellCol=0,cellRow=0;
			cellCol=selfRank<4?selfRank:selfRank-4;
			cellRow=selfRank<4?0:1;	
			drawImageRegion(g,playersImage, 182, 41, 32, 32,32*cellCol,32*cellRow);
			// The opponent's name comes from titleNames and the rank from rankNames one place
			// further on, both centred between x 177 and 219.
			drawAlignedText(g, titleNames[opponentIndex], 177, 219, 77, 0, 12094048, 5123084);
			drawAlignedText(g, rankNames[opponentIndex+1], 177, 219, 92, 0, 12094048, 5123084);
			g.setClip(0,0, screenWidth, screenHeight);
			g.drawImage(touImage, 17, (277-touImage.getHeight()), 
					Graphics.LEFT | Graphics.TOP);
			drawImageRegion(g,playersImage, 26, 208, 32, 32,avatarIndex*32,128);
			drawAlignedText(g, selfName, 22, 61, 243, 0, 12094048, 5123084);
			drawAlignedText(g, rankNames[selfRank], 22, 61, 258, 0, 12094048, 5123084);
		}

		drawImageRegion(g,dealCardImage, 0,  21, 50, 49, 32,0);

		drawTableChips(g);
		g.setClip(0,0, screenWidth, screenHeight);

		//奖池背景
		g.drawImage(totalImage, 108, 126, 
				Graphics.LEFT | Graphics.TOP);
		// A zero pot leaves only the background image.
		if(pot!=0){
			drawBigNumber(g, 101, 133, 160, pot,0);
		}
		// font1Image holds four 11-pixel label rows, used from the bottom row (33) up to the top
		// label (0). The first label moves down by selectFrame pixels.
		drawImageRegion(g,font1Image,3,  screenHeight-13+1*selectFrame, 45, 11, 0,33);
		drawImageRegion(g,font1Image,37,  screenHeight-13, 45, 11, 0,22);
		drawNumber(g, 61, 107, screenHeight-12,coins,0);

		drawImageRegion(g,font1Image,107,  screenHeight-13, 45, 11, 0,11);
		drawNumber(g, 151, 176, screenHeight-12, panelBet,0);

		drawImageRegion(g,font1Image,85, 5, 45, 11, 0,0); 
		// Alignment 1 left-aligns at x1, so the x2 of 130 is not used.
		drawNumber(g, 132, 130, 6, stakeSpent,1);
	}




	//画背景方法
	public void drawBackground(Graphics g){
		g.setClip(0, 0,screenWidth, screenHeight);
		g.drawImage(menuBackImage, 0, 0, Graphics.LEFT| Graphics.TOP);

	}

	//画菜单选项上方的箭头
	public void drawMenuArrow(Graphics g)
	{
		// For optionIndex 1, mainAreas gives screen (103,44), so the arrow is at (138 +
		// 3·bobFrame, 24 − 3·bobFrame). With bobFrame 1 that is (141,21), using arrow frame 15.
		drawImageRegion(g,arrowImage, (mainAreas[optionIndex][2]+35)+bobFrame*3,(mainAreas[optionIndex][3]-20-bobFrame*3), 15, 15, bobFrame*15, 0);
	}

	//画当前菜单选项的按钮
	public void drawMenuButton(Graphics g)
	{
		// The clip keeps the button's screen row while the image moves up 3·pressFrame. For
		// optionIndex 1 with pressFrame 1, the clip is (103,44,55,12) and it shows sheet rows
		// 48–59 of the cell at 45.
		g.setClip(mainAreas[optionIndex][2], mainAreas[optionIndex][3], 55, 15-pressFrame*3);
		g.drawImage(buttonImage, mainAreas[optionIndex][2]-mainAreas[optionIndex][0],
				mainAreas[optionIndex][3]-pressFrame*3-mainAreas[optionIndex][1],
				Graphics.LEFT | Graphics.TOP);
	}


	public void drawChipIcon(Graphics g, int x, int y, int chipRow,boolean selected){
		// chipRow picks the chip row. The selected chip uses the animated column selectedJetton
		// instead of column 0.
		if(selected){
			drawImageRegion(g, jettonImage, x, y, 
					12, 12, selectedJetton*12, chipRow*12);
		}else{
			drawImageRegion(g, jettonImage, x, y, 
					12, 12, 0, chipRow*12);
		}

	}


	//画桌上已下的筹码
	private void drawTableChips(Graphics g){
		// 20 chip slots. A slot whose chipX is 0 counts as empty and is skipped.
		for(int i=0;i<20;i++){
			// chipX, chipY and chipRow are parallel gameLogic arrays read at indexes 0–19.
			if(gameLogic.chipX[i]!=0){
				drawChipIcon(g, gameLogic.chipX[i], gameLogic.chipY[i], gameLogic.chipRow[i], false);
			}
		}
	}



	//绘制
	public void paint(Graphics g){
		if(debugLog)
			System.out.println ( "paintstart="+screenState); 
		// Set here because the Graphics object does not keep the font between paint calls.
		g.setFont(font);
		// Phase 3 skips the white clear as well as the content, so only the transition pattern is
		// drawn in that phase.
		if (phase != 3) {
			g.setClip(0, 0, screenWidth, screenHeight);
			//清空画布
			g.setColor(16777215); //清屏用白色
			g.fillRect(0, 0, screenWidth , screenHeight );
		}
		// Phases 2 and 3 show only the transition. Phases 0 and 1 draw the screen first, and phase
		// 1 then draws its pattern on top.
		if (phase != 2 && phase != 3) {
			if(screenState==-3){
				// Screen -3: the top 55 rows of the centred image appear only after splashFrame
				// 10.
				g.setClip(0, (screenHeight-monternetImage.getHeight())/2,screenWidth, 55);	     
				if(splashFrame>10){
					g.drawImage(monternetImage, (screenWidth - monternetImage.getWidth())/2, 
							(screenHeight-monternetImage.getHeight())/2, Graphics.LEFT | Graphics.TOP);
				}
				// The band 55 pixels down is revealed left to right, 10 pixels per splashFrame; at
				// frame 5, 50 pixels show.
				g.setClip((screenWidth - monternetImage.getWidth())/2, 
						(screenHeight-monternetImage.getHeight())/2+55, splashFrame*10, 40);	     
				g.drawImage(monternetImage, (screenWidth - monternetImage.getWidth())/2, 
						(screenHeight-monternetImage.getHeight())/2, Graphics.LEFT | Graphics.TOP);

			}
			else if(screenState==-2){
				g.drawImage(mboxImage, (screenWidth - mboxImage.getWidth())/2, 
						(screenHeight-mboxImage.getHeight())/2, Graphics.LEFT | Graphics.TOP);
			}else if(screenState==-1){
				g.setColor(14474460);
				g.fillRect(0,0, screenWidth, screenHeight);
				g.setColor(0);
				g.drawRect(0,0, screenWidth-1, screenHeight-1);

				g.drawImage(simlifeImage, (screenWidth - simlifeImage.getWidth())/2,
						(screenHeight-20), Graphics.LEFT | Graphics.TOP);

				int startup_y=0;
				// The image slides down 16 pixels per frame: y 0 at frame 0 and 64 at frame 4.
				// From frame 5 on it settles at 61.
				if(splashFrame<5){
					startup_y=64-(4-splashFrame)*16;
				}else{
					startup_y=61;
				}
				g.drawImage(xinreliImage, (screenWidth - xinreliImage.getWidth())/2,
						startup_y, Graphics.LEFT | Graphics.TOP);

				int startup_flash_x=(screenWidth - xinreliImage.getWidth())/2+54;
				int startup_flash_y=64;
				// Frames 6 to 11 show successive 8×9 cells of flashImage by shifting the image
				// behind a fixed clip, and frames above 11 hold the last cell. Frame 9 uses a clip
				// of 11 rows.
				if(splashFrame==6){
					g.setClip(startup_flash_x, startup_flash_y, 8, 9);
					g.drawImage(flashImage, startup_flash_x, startup_flash_y, 
							Graphics.LEFT | Graphics.TOP);
				}else if(splashFrame==7){
					g.setClip(startup_flash_x, startup_flash_y, 8, 9);
					g.drawImage(flashImage, startup_flash_x-8, startup_flash_y, 
							Graphics.LEFT | Graphics.TOP);
				}
				else if(splashFrame==8){
					g.setClip(startup_flash_x, startup_flash_y, 8, 9);
					g.drawImage(flashImage, startup_flash_x, startup_flash_y-9, 
							Graphics.LEFT | Graphics.TOP);
				}
				else if(splashFrame==9){
					g.setClip(startup_flash_x, startup_flash_y-1, 8, 11);
					g.drawImage(flashImage, startup_flash_x, startup_flash_y-1-18, 
							Graphics.LEFT | Graphics.TOP);
				}
				else if(splashFrame==10){
					g.setClip(startup_flash_x, startup_flash_y, 8, 9);
					g.drawImage(flashImage, startup_flash_x-8, startup_flash_y-9, 
							Graphics.LEFT | Graphics.TOP);
				}else if(splashFrame==11){
					g.setClip(startup_flash_x, startup_flash_y, 8, 9);
					g.drawImage(flashImage, startup_flash_x-8, startup_flash_y-18, 
							Graphics.LEFT | Graphics.TOP);
				}else if(splashFrame>11){
					g.setClip(startup_flash_x, startup_flash_y, 8, 9);
					g.drawImage(flashImage, startup_flash_x-8, startup_flash_y-27, 
							Graphics.LEFT | Graphics.TOP);
				}

			}else if(screenState==0){
				g.setColor(15122837);
				g.fillRect(0,0, screenWidth, screenHeight);
				int left=94;
				int top=(screenHeight-15)/2;
				// Seven steps, 0 to 6, but the spinner frame is loadingFrame % 3.
				if(loadingFrame>=6){
					loadingFrame=0;
				}else{
					loadingFrame++;
				}	         
				int imgWidth=18,imgHeight=31;
				int loadPosX=(screenWidth-imgWidth)/2;
				int loadPosY=(screenHeight-imgHeight)/2-5;
				drawImageRegion(g, loadImage, loadPosX, loadPosY, imgWidth, imgHeight, (loadingFrame%3)*imgWidth, 0);
				g.setClip(0,0, screenWidth, screenHeight);
				// IntQuad carries x, y, width and height: (90, 172, 52, 7), since top is (320 −
				// 15) / 2 = 152.
				IntQuad loadingRect = new IntQuad(left-4, top+20, 64-12, 6+1);
				g.setColor(0);
				g.fillRoundRect(loadingRect.first, loadingRect.second, loadingRect.third, loadingRect.fourth, 3, 3);
				g.setColor(13674874);
				g.fillRoundRect(loadingRect.first+1, loadingRect.second+1, loadingRect.third-2, loadingRect.fourth-2, 2, 2);
				g.setColor(13335859);
				// The lighter fill is splashFrame pixels wide, and the darker one over it is 3
				// pixels shorter, at least 0. At frame 10 they are 10 and 7.
				g.fillRoundRect(loadingRect.first+2, loadingRect.second+2, splashFrame, 3, 2, 2);
				g.setColor(9330484);
				g.fillRoundRect(loadingRect.first+2, loadingRect.second+2, Math.max(splashFrame-3,0), 3, 2, 2);
			}else if(screenState==20){
				g.setClip(0,0, screenWidth, screenHeight);   
				g.drawImage(logoImage, 0, 0, 
						Graphics.LEFT | Graphics.TOP);      
			}
			else if(screenState==21){	 
				drawBackground(g);  
				String str="";
				int x=0,y=0;
				g.setClip(0,0, screenWidth, screenHeight);
				g.drawImage(girlImage, screenWidth-girlImage.getWidth()-5, 
						screenHeight-girlImage.getHeight()-8, Graphics.LEFT | Graphics.TOP);


				// With no saved accounts, the first-visit messages and one button are shown.
				// Otherwise the welcome panel shows the slot picked on screen 11 when fromList is
				// true, or the current profile.
				if(allSlotsEmpty){
					drawOutlinedText(g,menuTexts[4], 22, 104, 12094048, 5123084);

					drawOutlinedText(g,menuTexts[5], 26, 128, 12094048, 5123084);

					drawOutlinedText(g,menuTexts[6], 72, 152, 12094048, 5123084);
					drawImageRegion(g,buttonImage, 30, 244, 29, 15, 96, 105);
				}else{
					x=33;y=54;
					str=menuTexts[0];
					drawOutlinedText(g,str, x, y, 12094048, 5123084);

					x=70;y=54; 
					// fromList was last set while screen 11 was painted, so it reflects the slot
					// highlighted there.
					if(fromList){
						drawOutlinedText(g,recordNames[selectedRow], x, y, 12094048, 5123084);
					}else{
						drawOutlinedText(g,selfName, x, y, 12094048, 5123084);
					}
					x=102; y=54;
					str=menuTexts[1];
					drawOutlinedText(g,str, x, y, 12094048, 5123084);
					if(fromList){
						drawImageRegion(g,playersImage, 66, 78, 32, 32,recordAvatars[selectedRow]*32,128);
					}else{
						drawImageRegion(g,playersImage, 66, 78, 32, 32,avatarIndex*32,128);
					}

					x=30; y=133;
					str=menuTexts[2];
					drawOutlinedText(g,str, x, y, 12094048, 5123084);
					if(fromList){
						drawOutlinedText(g,rankNames[recordRanks[selectedRow]], x+73, y, 12094048, 5123084);
					}else{
						drawOutlinedText(g,rankNames[selfRank], x+73, y, 12094048, 5123084);
					}



					x=30; y=176;
					str=menuTexts[3];
					drawOutlinedText(g,str, x, y, 12094048, 5123084);

					if(fromList){
						drawOutlinedText(g,""+recordCoins[selectedRow], x+73, y, 12094048, 5123084);
					}else{
						drawOutlinedText(g,""+coins, x+73, y, 12094048, 5123084);
					}
					//画下划线
					for(int i=0;i<2;i++){
						for(int j=0;j<2;j++){
							g.setClip(0,0, screenWidth, screenHeight);
							g.drawImage(underlineImage, 83+i*32+8, 104+j*43+45, 
									Graphics.LEFT | Graphics.TOP);
						}
					}

					drawRepeatButton(g);
					if(fromList){
						drawImageRegion(g,buttonImage, 140, 244, 30, 15, 55, 75);
					}else{
						drawImageRegion(g,buttonImage, 140, 244, 28, 15, 55, 135);
					}

				}

			}
			else if(screenState==23){
				g.setClip(0,0, screenWidth, screenHeight);
				for(int q=0;q<8;q++){
					g.drawImage(groupImage, 30*q,  screenHeight-groupImage.getHeight(), Graphics.LEFT|Graphics.TOP);
					g.drawImage(groupImage, 30*q,  0, Graphics.LEFT|Graphics.TOP);

				}
				g.drawImage(stairImage, 0, 8, Graphics.LEFT|Graphics.TOP);
				g.drawImage(chairImage, 49, 176, Graphics.LEFT|Graphics.TOP);
				g.drawImage(chairImage, 119, 128, Graphics.LEFT|Graphics.TOP);
				g.drawImage(signImage, 97, 2, Graphics.LEFT|Graphics.TOP);
				g.drawImage(oxImage, 177, 6, Graphics.LEFT|Graphics.TOP);
				drawImageRegion(g,cardsImage, 139, 147, 32, 12, 0,12);
				drawImageRegion(g,cardsImage, 70, 195, 32, 12, 0,36);
				//画选项上方的箭头
				drawImageRegion(g,arrowImage, (subAreas[optionIndex][2]+25)+bobFrame*3+32,
						(subAreas[optionIndex][3]-18-bobFrame*3)+50, 15,15,bobFrame*15,0);
				//画当前选项
				if(optionIndex==0){	           
					// Option 0 is a 28-pixel button from buttonImage, shortened by pressFrame like
					// the main menu. Options 1 and 2 are taken from cardsImage.
					g.setClip(subAreas[optionIndex][2], subAreas[optionIndex][3], 
							28, 15-pressFrame*3);
					g.drawImage(buttonImage, subAreas[optionIndex][2]-subAreas[optionIndex][0],
							subAreas[optionIndex][3]-pressFrame*3-subAreas[optionIndex][1],
							Graphics.LEFT | Graphics.TOP);
				}else{    	
					drawImageRegion(g,cardsImage, subAreas[optionIndex][2]+32, 
							subAreas[optionIndex][3]+50, 32, 12, subAreas[optionIndex][0],
							subAreas[optionIndex][1]);
				}
			}else if(screenState==24){
				drawBackground(g); 

				drawImageRegion(g,buttonImage, 41, 58, 72, 15, 55,45);

				// Before an avatar is chosen, four avatars 36 pixels apart are shown with a
				// blinking cursor at optionIndex. Afterwards the new profile is summarised with
				// the lowest rank and a fixed balance text.
				if(hasAvatar){
					//显示自己头像
					drawOutlinedText(g,"您的头像:", 36, 80, 12094048, 5123084);
					drawImageRegion(g,playersImage, 47, 111, 32, 32,avatarIndex*32,128);

					//姓名
					drawOutlinedText(g,"玩家姓名:", 37, 150, 12094048, 5123084);
					drawOutlinedText(g, playerName, 113, 148, 12094048, 5123084);

					//头衔
					drawOutlinedText(g,"当前头衔:", 37, 172, 12094048, 5123084);
					drawOutlinedText(g,rankNames[0], 113, 172, 12094048, 5123084);

					//余额 
					drawOutlinedText(g,"帐户余额:", 37, 196, 12094048, 5123084);
					// Both amounts are fixed text; coins is not read here.
					if(richBalance){
						drawOutlinedText(g, "888888", 113, 196, 12094048, 5123084);
					}else{
						drawOutlinedText(g, "1000", 113, 196, 12094048, 5123084);
					}

					//画下划线
					for(int i=0;i<2;i++){
						for(int j=0;j<3;j++){
							g.setClip(0,0, screenWidth, screenHeight);
							g.drawImage(underlineImage, 83+i*32+10, 120+j*23+45, 
									Graphics.LEFT | Graphics.TOP);
						}
					}

					drawImageRegion(g,buttonImage, 160, 244, 30, 15, 55, 75);//确定按钮

				}else{

					drawOutlinedText(g,"请选择头像:", 36, 95, 12094048, 5123084);
					for(int i=0;i<4;i++){
						drawImageRegion(g,playersImage, 39+36*i, 131, 32, 32, i*32, 128);
					}
					// The cursor shows on even blinkFrame only, so it blinks.
					if(blinkFrame%2==0){
						g.setClip(0,0, screenWidth, screenHeight);
						g.drawImage(selectPImage, 37+36*optionIndex, 129, 
								Graphics.LEFT | Graphics.TOP);
					}
					if(showConfirm){
						drawImageRegion(g,buttonImage, 160, 244, 30, 15, 55, 75);
					}

				}

				drawImageRegion(g,buttonImage, 31, 244, 29, 15, 84, 75);


			}
			else if (screenState == 3) {
				g.setClip(0, 0,screenWidth, screenHeight);
				for(int q=0;q<8;q++){
					g.drawImage(groupImage, 30*q,  screenHeight-groupImage.getHeight(), Graphics.LEFT | Graphics.TOP);
					g.drawImage(groupImage, 30*q,  0, Graphics.LEFT | Graphics.TOP);
				}
				g.drawImage(slip1Image, 89,  0, Graphics.LEFT | Graphics.TOP);
				g.drawImage(slip1Image, 197,  0, Graphics.LEFT | Graphics.TOP);
				g.drawImage(slip2Image, 154,  4, Graphics.LEFT | Graphics.TOP);
				g.drawImage(ruleImage, 0,  0, Graphics.LEFT | Graphics.TOP);
				g.drawImage(setImage, 113,  18, Graphics.LEFT | Graphics.TOP);
				g.drawImage(bigDoorImage, 164, 6, Graphics.LEFT | Graphics.TOP);
				g.drawImage(helpImage, 0, 172, Graphics.LEFT | Graphics.TOP);
				g.drawImage(underImage, 185, 150, Graphics.LEFT | Graphics.TOP);
				for(int p=0;p<10;p++){
					g.drawImage(woodImage, 16*p, screenHeight-woodImage.getHeight(),  Graphics.LEFT | Graphics.TOP);
				}
				g.drawImage(woodImage, 228, screenHeight-woodImage.getHeight(), Graphics.LEFT | Graphics.TOP);
				g.drawImage(fileImage, 55,  280, 
						Graphics.LEFT | Graphics.TOP);
				g.drawImage(outImage, 160,  screenHeight-outImage.getHeight(), 
						Graphics.LEFT | Graphics.TOP);

				drawMenuArrow(g);
				drawMenuButton(g);
				if(returnShown){
					g.setClip(0, 0, screenWidth, screenHeight);
					g.drawImage(returnImage, returnX, 2,  
							Graphics.LEFT | Graphics.TOP);
				}


			} else if (screenState == 6 || screenState == 9) {
				drawBackground(g);
				g.setColor(5123084);
				// Set before drawTextPage, which clamps scrollOffset with this value.
				linesPerPage = 6;
				drawTextPage(g, 50, 101);
				// The up arrow shows whenever the page is past the first one.
				if(scrollOffset>0){
					//画上箭头
					if(blinkFrame%2==0){
						drawImageRegion(g,udArrowImage, 111, 82, 13, 12, 0, 12);
					}else if(blinkFrame%2==1){
						drawImageRegion(g,udArrowImage, 111, 82, 13, 12, 13, 12);
					}


				}
				// The down arrow shows while lines remain after this page. With lastLine 13 and
				// offset 1, 12 ≤ 13, so it shows; at offset 2, 18 > 13, so it does not.
				if((scrollOffset + 1) * linesPerPage <= lastLine){
					//画下箭头
					if(blinkFrame%2==0){
						drawImageRegion(g,udArrowImage, 111, 248, 13, 12, 0, 0);
					}else if(blinkFrame%2==1){
						drawImageRegion(g,udArrowImage, 111, 248, 13, 12, 13, 0);
					}
				}


				drawConfirmButton(g);
			}else if(screenState == 7){
				g.setClip(0,0, screenWidth, screenHeight);
				g.setColor(12094048);
				g.fillRect(0, 0, screenWidth, screenHeight);
				g.setColor(5123084);
				linesPerPage = 20;
				drawTextPage(g, 45, 265 - listY);
				g.setClip(0,0, screenWidth, screenHeight);
				g.drawImage(menuBackWordImage, 0, 0, Graphics.LEFT | Graphics.TOP);
				drawImageRegion(g,buttonImage, 92, 44, 55, 15, 0, 30);
				// Rank 9 shows the final screen with the user's avatar, name and closing messages.
				// Below 9, the opponent grid is shown instead.
				if(selfRank==9){
					if(returnShown){
						returnShown=false;
					}
					drawImageRegion(g,playersImage, 70, 43, 32, 32, avatarIndex*32, 128);
					drawOutlinedText(g, selfName, 80, 80, 12094048, 5123084);
					drawOutlinedText(g, finalMessages[0], 20, 93, 12094048, 5123084);
					drawOutlinedText(g, finalMessages[1], 47, 93, 12094048, 5123084);
					drawImageRegion(g,buttonImage, 21, 180, 30, 15, 55, 75);
				}else{
					for(int i=0;i<4;i++){
						for(int j=0;j<2;j++){
							drawImageRegion(g,unknownImage, 30+i*40, 83+j*40, 32, 32, 0, 0);
						}
					}
					//已击败的对手
					int beaten=selfRank;
					// Cells 0 to selfRank − 1 get the portraits from the row at y 64 onward. With
					// selfRank 5, cells 4 down to 0 are filled.
					while(--beaten>=0){
						int cellCol=0,cellRow=0;
						cellCol=beaten<4?beaten:beaten-4;
						cellRow=beaten<4?0:1;
						drawImageRegion(g,playersImage, 30+cellCol*40, 83+cellRow*40, 32, 32, 32*cellCol, 64+32*cellRow);
					}
					//当前的对手
					int cellCol=0,cellRow=0;
					// The current opponent's cell uses the portrait rows from y 0. With selfRank 5
					// that is column 1, row 1.
					cellCol=selfRank<4?selfRank:selfRank-4;
					cellRow=selfRank<4?0:1;
					drawImageRegion(g,playersImage, 30+cellCol*40, 83+cellRow*40, 32, 32, 32*cellCol, 32*cellRow);
					// The selection frame is placed by selectedRow on the same 4-by-2 grid, 40
					// pixels per cell, and blinks on even frames.
					if(blinkFrame%2==0){
						int selCol=0,selRow=0;
						selCol=selectedRow<4?selectedRow:selectedRow-4;
						selRow=selectedRow<4?0:1;
						g.setClip(0,0, screenWidth, screenHeight);
						g.drawImage(selectPImage, 28+selCol*40, 81+selRow*40, Graphics.LEFT | Graphics.TOP);
					}
					drawImageRegion(g,buttonImage, 41, 275, 29, 15, 84, 75);
					drawImageRegion(g,buttonImage, 155, 275, 30, 15, 55, 75);
				}
				g.setClip(0,0, screenWidth, screenHeight);
				g.drawImage(girlImage, screenWidth-girlImage.getWidth()-5, 
						screenHeight-girlImage.getHeight()-8, Graphics.LEFT | Graphics.TOP);
			}else if(screenState == 10){
				drawBackground(g); 
				drawImageRegion(g,buttonImage, 90, 52, 55, 15, 55, 30);
				// Row 0 shows the set image with the on marker, row 1 the off image; other values
				// show neither.
				if(selectedRow==0){  //开
					g.setClip(0,0, screenWidth, screenHeight);
					g.drawImage(setImage, 104, 107, 
							Graphics.LEFT | Graphics.TOP);
					drawImageRegion(g,onoffImage, 115, 120, 9,8, 0, 0);
				}else if(selectedRow==1){  //关
					g.setClip(0,0, screenWidth, screenHeight);
					g.drawImage(offImage, 104, 117, 
							Graphics.LEFT | Graphics.TOP);
				}

				if(blinkFrame%2==0){
					drawImageRegion(g,rlArrowImage, 83, 126, 12,13, 0,0);
				}else if(blinkFrame%2==1){
					drawImageRegion(g,rlArrowImage, 83, 126, 12,13, 0,13);
				}

				if(blinkFrame%2==0){
					drawImageRegion(g,rlArrowImage, 143, 126, 12,13, 12,0);
				}else if(blinkFrame%2==1){
					drawImageRegion(g,rlArrowImage, 143, 126, 12,13, 12,13);
				}
				drawConfirmButton(g);
				drawRepeatButton(g);

			}else if(screenState==11){  //帐号列表
				drawBackground(g);
				drawImageRegion(g,buttonImage, 89, 44, 55, 15, 0, 135);

				drawImageRegion(g,pukeImage, 31, 30+20*selectedRow+40, 25, 27, 0, 0);
				g.setClip(0,0, screenWidth, screenHeight);
				g.setColor(12094048);
				g.fillRect(56,43+20*selectedRow+41, 135, 15);


				String coinsString;
				String emptyName="----"; 
				int k=0;      
				// Seven rows, 20 pixels apart from y 84. Each shows name, coins and rank, or "--"
				// for an empty slot.
				for(k=0;k<recordNames.length;k++){       //各种记录显示
					coinsString ="" +recordCoins[k];
					drawOutlinedText(g,recordNames[k], 58, 44+20*k+40, 12094048, 5123084);
					drawOutlinedText(g,coinsString, 106, 44+20*k+40, 12094048, 5123084);
					// Empty means exactly "----", the name loadRecords and deleteRecord give
					// cleared slots.
					if(recordNames[k].compareTo(emptyName)!=0){
						drawOutlinedText(g,rankNames[recordRanks[k]], 161, 44+20*k+40, 12094048, 5123084);
						if(selectedRow==k){
							// Painting this screen writes fromList, so the highlighted slot
							// decides what screen 21 shows next.
							fromList=true;
							drawImageRegion(g,buttonImage, 26, 252, 29, 15, 84, 75);
							drawImageRegion(g,buttonImage, 174, 252, 29, 15, 96, 135);
						}
					}else{
						drawOutlinedText(g,"--", 161, 44+20*k+40, 12094048, 5123084);
						if(selectedRow==k){
							fromList=false;
							drawImageRegion(g,buttonImage, 26, 252, 29, 15, 96, 105);
						}
					}
				}
			}
			else if(screenState==25){  //删除确认框
				drawDeleteConfirm(g);
			}
			else if (screenState == 1) {   
				drawTable(g);  
				drawHands(g);
				if(gameState==1||gameState==2){
					//发牌动画
					int seatId=gameLogic.round.seat;				
					drawDealAnimation(g,seatId);				
				}
				else if(gameState==3)  //选下注项
				{
					// Options are shown only on the bottom seat's turn, and only while that seat
					// has not folded.
					if(gameLogic.round.seat==1&&!gameLogic.folded[0]){
						drawBetOptions(g);
					}
				}
				else if(gameState==4){    //显示筹码
					drawChipStacks(g); 			  
				}else if(gameState==5){
					if(blinkFrame%2==0){
						g.setClip(0,0, screenWidth, screenHeight);
						g.setColor(1791);
						drawOutlinedText(g, "按确定键继续！", 63, 136, 16777215, 1791);
					}

				}else if(gameState==6){
					drawResultScreen(g); 
				}
				else if(gameState==7){
					g.setClip(0,0, screenWidth, screenHeight);
					g.drawImage(talkingImage,  screenWidth-14-girlImage.getWidth()-talkingImage.getWidth(),
							277-girlImage.getHeight()-talkingImage.getHeight(), 
							Graphics.LEFT | Graphics.TOP);
					g.drawImage(girlImage, screenWidth-34-girlImage.getWidth(), 
							277-girlImage.getHeight(), Graphics.LEFT | Graphics.TOP);

					// With two players, stage 2 uses word row 2 (y 26) rather than row 1 (y 13);
					// with four players, stage 2 uses row 1.
					if(playerCount==2&&gameLogic.round.stage==2){
						drawImageRegion(g,wordImage,96,173, 50, 13, 0,gameLogic.round.stage*13);
					}else{
						drawImageRegion(g,wordImage,96,173, 50, 13, 0,(gameLogic.round.stage-1)*13);
					}				  
				}else if(gameState==8){
					if(blinkFrame%2==0){
						g.setClip(0,0, screenWidth, screenHeight);
						g.setColor(1791);
						drawOutlinedText(g, "按确定键继续！", 63, 136, 16777215, 1791);
					}
				}else if(gameState==9){
					drawPlayerSeat(g,1,seatAction);   
				}else if(gameState==10){
					// folded is indexed by seat − 1, so a folded seat shows no action.
					if(!gameLogic.folded[gameLogic.round.seat-1])
						drawPlayerSeat(g,gameLogic.round.seat,seatAction);  
				}



			}
		}

		//过场效果
		if(phase!=0){
			// Drawn after the screen so the pattern covers it; the pause overlay below comes last
			// and covers both.
			drawTransition(g);
		}

		//画暂停画面
		if(overlayShown){
			// The overlay tiles the dimmed image over the whole screen and centres the pause image
			// on it.
			g.setClip(0,0,screenWidth, screenHeight);   
			for(int i=0;i<8;i++){
				for(int j=0;j<10;j++){
					g.drawImage(pause2Image,i*32,j*32,
							Graphics.LEFT | Graphics.TOP);
				}
			}
			g.drawImage(pauseImage, screenWidth/2 - 
					pauseImage.getWidth()/2, 
					screenHeight/2 - pauseImage.getHeight()/2, 
					Graphics.LEFT | Graphics.TOP);  
		}


		if(debugLog)
			System.out.println ( "paintend"); 

	}

	//处理按键事件
	public void keyPressed(int keyCode) {

		// Set on any key and cleared by resetKeyState.
		anyKeyFlag=1;
		// Fixed codes are tested first and never reach getGameAction. 42 is the character code of
		// '*' (KEY_STAR). -5 sets the same fire flags as the FIRE game action.
		if (keyCode == -21 || keyCode == -6)
			softLeftKey = 1;
		else if (keyCode == -5) {
			fireTapped = 1;
			fireHeld = 1;
		} else if (keyCode == -22 || keyCode == -7)
			softRightKey = 1;
		else if (keyCode == 42)
			starKey = 1;
		else {
			int action;
			action = getGameAction(keyCode);
			switch (action) {
			case UP:
				upHeld = 1;
				upTapped = 1;
				break;
			case LEFT:
				leftHeld = 1;
				leftTapped = 1;
				break;
			case RIGHT:
				rightHeld = 1;
				rightTapped = 1;
				break;
			case DOWN:
				downHeld = 1;
				downTapped = 1;
				break;
			case FIRE:
				fireHeld = 1;
				fireTapped = 1;
				break;
			default:
				break;
			}
			// Positive codes are character codes, so the KEY_NUM constants can be matched. A digit
			// key also counts as a direction or fire if getGameAction maps it to one.
			if (keyCode > 0)
				switch (keyCode) {
				case KEY_NUM0:
					zeroTapped = 1;
					zeroHeld = 1;
					break;
				case KEY_NUM7:
					sevenTapped = 1;
					sevenHeld = 1;
					break;
				case KEY_NUM9:
					nineTapped = 1;
					nineHeld = 1;
					break;
				}
		}
	}
	//释放键
	public void keyReleased(int keyCode){
		// Only fire has a held flag among the fixed codes, so releasing a soft key or star changes
		// nothing here.
		if (keyCode == -5)
			fireHeld = 0;
		else
		{
			int action;
			action = getGameAction(keyCode);
			switch (action)
			{
			case UP:
				upHeld = 0;
				break;
			case LEFT:
				leftHeld = 0;
				break;
			case RIGHT:
				rightHeld = 0;
				break;
			case DOWN:
				downHeld = 0;
				break;
			case FIRE:
				fireHeld = 0;
				break;
			default:
				break;
			}
		}
		// '7' and '9' equal KEY_NUM7 and KEY_NUM9, so each release clears the flag its press set.
		if(keyCode>0)
			switch(keyCode) {
			case KEY_NUM0:
				zeroHeld = 0;
				break;
			case '7':
				sevenHeld = 0;
				break;
			case '9':
				nineHeld = 0;
				break;
			}

	}

	public void resetKeyState()
	{
		// Held flags are left alone, so a key still held down stays held.
		anyKeyFlag=0;
		upTapped = downTapped = leftTapped = rightTapped = fireTapped = 0;
		softLeftKey = softRightKey = 0;
		starKey = zeroTapped = sevenTapped = nineTapped = 0;

	}

	//显示通知
	public void showNotify(){
		// Clears the tapped flags and the four direction held flags. Fire, 0, 7 and 9 held flags
		// keep their values.
		visible=true;
		resetKeyState();
		upHeld = 0;
		downHeld = 0;
		leftHeld = 0;
		rightHeld = 0;
	}
	//隐藏通知
	public void hideNotify(){
		pauseGame();
	}

	//方法:暂停游戏
	public void pauseGame(){
		// Stops all sound through gameLogic before showing the overlay. closePause is what hides
		// the overlay again.
		gameLogic.soundManager.stopAll();
		overlayShown=true;

	}


	//载入
	void loadRecords(){
		// Resets every slot to empty first, so a missing store or an empty one leaves seven "----"
		// slots. Only the first record of the store is read.
		RecordStore database=null;
		RecordEnumeration records=null;
		try {
			int i,j;
			// These resets are the same values deleteRecord writes to a single slot.
			for(i=0;i<recordCoins.length;i++){
				recordCoins[i]=0;
				recordNames[i]="----";
				recordAvatars[i]=0;
				recordRanks[i]=0;
				for(j=0;j<3;j++){
					recordStats[i][j]=0;
				}
				for(j=0;j<11;j++){
					recordBankrolls[i][j]=0;
				}
				savedText="";
			}
			// Opening with create true makes an empty store on first run, and the reads below then
			// find no record.
			database= RecordStore.openRecordStore("xxxxsave", true);
			records= database.enumerateRecords(null,null,true);
			// A record cut short makes a read throw: the slots read so far keep their values, the
			// rest stay reset, and the allSlotsEmpty loop is skipped.
			if(records.hasNextElement()) {
				int recordId=records.nextRecordId();
				byte[]  data= database.getRecord(recordId);
				ByteArrayInputStream byteInput= new ByteArrayInputStream(data);
				DataInputStream input= new DataInputStream(byteInput);
				// The read order must match saveRecords exactly, for each of the 7 slots: coins,
				// avatar, rank, name, 3 stats, 11 bankrolls; then one trailing string.
				for(i=0;i<recordCoins.length;i++){
					recordCoins[i]=input.readInt();
					recordAvatars[i]=input.readInt();
					recordRanks[i]=input.readInt();
					recordNames[i]=input.readUTF();
					for(j=0;j<3;j++){
						recordStats[i][j]=input.readInt();
					}
					for(j=0;j<11;j++){
						recordBankrolls[i][j]=input.readInt();
					}
				}

				// The trailing string is read last, after all seven slots.
				savedText=input.readUTF();
			}

			String emptyName="----"; 
			// allSlotsEmpty ends true only if every slot is "----". One named slot makes it
			// false.
			for(i=0;i<recordCoins.length;i++){		            		
				if(recordNames[i].compareTo(emptyName)!=0){
					allSlotsEmpty=false;
					break;
				}else{
					allSlotsEmpty=true;
				}
			}

		}catch (Exception e) {
			// Errors are printed and not rethrown. If the failure came before the empty-slot loop,
			// allSlotsEmpty keeps its previous value, which starts false.
			System.out.println("error in loadData--" + e.toString());
		}finally{
			// The store is closed even when a read fails.
			try {
				if(records!=null) records.destroy();
				if(database!=null) database.closeRecordStore();
			} catch (Exception e) {
			}
		}
	}
	//存储
	void saveRecords(){
		// Writes the seven slots in loadRecords order, then replaces the first record of the
		// store, or adds one if none exists.
		RecordStore database=null;
		RecordEnumeration records=null;
		try {
			int i,j;

			// The bytes are built in memory before the store is opened. Each slot takes 68 bytes
			// of ints plus 2 bytes and the encoded name, so a "----" slot takes 74 bytes and seven
			// take 518.
			ByteArrayOutputStream byteOutput= new ByteArrayOutputStream();
			DataOutputStream output= new DataOutputStream(byteOutput);

			for(i=0;i<recordCoins.length;i++){
				output.writeInt(recordCoins[i]);
				output.writeInt(recordAvatars[i]);
				output.writeInt(recordRanks[i]);
				output.writeUTF(recordNames[i]);
				for(j=0;j<3;j++){
					output.writeInt(recordStats[i][j]);
				}
				for(j=0;j<11;j++){
					output.writeInt(recordBankrolls[i][j]);
				}
			}
			// Adds 2 bytes plus the encoded length of savedText.
			output.writeUTF(savedText);

			byte[] buffer = byteOutput.toByteArray();
			// Uses the same store name as loadRecords, so the two always address the same data.
			database = RecordStore.openRecordStore("xxxxsave", true);
			records = database
					.enumerateRecords(null, null, true);
			// The enumeration is reset so the record found is the first one, the one loadRecords
			// reads.
			records.reset();
			// 如果有记录则覆盖，否则新增一条记录
			if (records.hasNextElement()) {
				int recordId = records.nextRecordId();
				database.setRecord(recordId, buffer, 0, buffer.length);
			} else {
				database.addRecord(buffer, 0, buffer.length);
			}
		} catch (Exception e) {
			System.out.println("error in storeData--" + e.toString());
		} finally {
			// The store is closed even when the write fails.
			try {
				if(records!=null) records.destroy();
				if(database!=null) database.closeRecordStore();
			} catch (Exception e) {
			}
		}

	}

	//删除
	void deleteRecord(int index){
		// An index outside 0–6 throws on the first array write, is caught below, and nothing is
		// saved.
		try {  
			int i;
			recordCoins[index]=0;
			recordAvatars[index]=0;
			recordRanks[index]=0;
			recordNames[index]="----";
			for(i=0;i<3;i++){
				recordStats[index][i]=0;
			}
			for(i=0;i<11;i++){
				recordBankrolls[index][i]=0;
			}	
			// The whole table is saved, so a failed save leaves the slot cleared in memory but not
			// in the store.
			saveRecords();
		} catch (Exception e) {
			// Only errors from the clearing reach here, because saveRecords catches its own.
			System.out.println("error in deleData--" + e.toString());
		}
	}

}
