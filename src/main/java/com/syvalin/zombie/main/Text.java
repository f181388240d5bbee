/*
 * Holds every user-facing UI string in static fields, filled by one of two language setters; until
 * setEN or setID runs, the fields stay null. Each setter assigns all twenty-four fields, so
 * calling the other one fully replaces the current language.
 */
package com.syvalin.zombie.main;

public class Text {
    /**
     * Does nothing; no language is chosen here, so a caller must still call setEN or setID before
     * any text is read.
     */
    public static void init() {
    }

    /**
     * Screen titles for pause, the two level outcomes and level selection.
     */
    public static String titlePause;
    public static String titleLevelFailed;
    public static String titleLevelCompleted;
    public static String titleChooseLevel;

    public static String btnResume;
    public static String btnRestart;
    public static String btnMenu;
    public static String btnRevive;
    public static String btnNext;

    /**
     * Messages for the ad flow: one for when a video cannot be shown yet, one for after an ad
     * finishes.
     */
    public static String videoNotReady;
    public static String rewardedAdFinished;

    /**
     * Texts for three dialogs: the like question with yes and no, the rating prompt with rate,
     * remind-later and decline, and the feedback prompt with send and decline.
     */
    public static String likeDialogTitle;
    public static String likeDialogBtnYes;
    public static String likeDialogBtnNo;

    public static String rateDialogTitle;
    public static String rateDialogMsg;
    public static String rateDialogBtnRate;
    public static String rateDialogBtnRemind;
    public static String rateDialogBtnNo;

    public static String emailFeedbackDialogTitle;
    public static String emailFeedbackDialogMsg;
    public static String emailFeedbackDialogBtnYes;
    public static String emailFeedbackDialogBtnNo;

    /**
     * Title for a chooser of email apps.
     */
    public static String chooseEmailClient;

    /**
     * Fills every field with English text; the menu, resume, restart, revive and next button
     * labels are lowercase.
     */
    public static void setEN() {
        titleChooseLevel = "CHOOSE LEVEL";
        titlePause = "PAUSE";
        titleLevelFailed = "LEVEL FAILED!";
        titleLevelCompleted = "LEVEL COMPLETED!";

        btnMenu = "menu";
        btnResume = "resume";
        btnRestart = "restart";
        btnRevive = "revive (watch ad)";
        btnNext = "next";

        videoNotReady = "Video is not ready, please try again later!";
        rewardedAdFinished = "Ad finished, close (x) to continue.";

        likeDialogTitle = "Do you like this Game?";
        likeDialogBtnYes = "yes";
        likeDialogBtnNo = "No";

        rateDialogTitle = "Give your rating";
        rateDialogMsg = "Your Play Store rating & review will help us to make this game even better.";
        rateDialogBtnRate = "Rate this Game";
        rateDialogBtnRemind = "Remind me later";
        rateDialogBtnNo = "No thanks";

        emailFeedbackDialogTitle = "Feedback";
        emailFeedbackDialogMsg = "If you think there is something you need us to improve, please send us your feedback to feedback@games.example";
        emailFeedbackDialogBtnYes = "Send feedback";
        emailFeedbackDialogBtnNo = "No thanks";

        chooseEmailClient = "Choose an Email Client:";
    }

    /**
     * Fills the same fields with Indonesian text; btnMenu keeps the same word in both languages.
     */
    public static void setID() {
        titleChooseLevel = "PILIH LEVEL";
        titlePause = "JEDA";
        titleLevelFailed = "LEVEL GAGAL!";
        titleLevelCompleted = "LEVEL SELESAI!";

        btnMenu = "menu";
        btnResume = "lanjutkan";
        btnRestart = "mulai lagi";
        btnRevive = "lanjut (lihat iklan)";
        btnNext = "berikutnya";

        videoNotReady = "Video belum siap, silahkan coba beberapa saat lagi!";
        rewardedAdFinished = "iklan selesai, tutup (x) untuk lanjutkan.";

        likeDialogTitle = "Apa kamu suka Game ini?";
        likeDialogBtnYes = "Iya";
        likeDialogBtnNo = "Tidak";

        rateDialogTitle = "Beri rating";
        rateDialogMsg = "Berikan rating bintang 5 di Play Store untuk membantu membuat game ini jadi lebih baik lagi.";
        rateDialogBtnRate = "Beri rating";
        rateDialogBtnRemind = "Ingatkan saya nanti";
        rateDialogBtnNo = "Tidak, terimaksih";

        emailFeedbackDialogTitle = "Saran & Masukan";
        emailFeedbackDialogMsg = "Jika kamu pikir ada sesuatu yang perlu diperbaiki di Game ini, kamu bisa kirim saran & masukan kamu ke feedback@games.example";
        emailFeedbackDialogBtnYes = "Kirim saran & masukan";
        emailFeedbackDialogBtnNo = "Tidak, terimakasih";

        chooseEmailClient = "Pilih aplikasi Email:";
    }
}
