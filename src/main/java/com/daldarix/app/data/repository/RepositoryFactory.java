/*
 * Hands out one shared instance of each repository type, kept in static fields. Each create method
 * builds its repository on the first call and returns that same object on every later call, so
 * callers across the app share one instance per type. Nothing in this class resets a field once it
 * is set.
 */
package com.daldarix.app.data.repository;

public class RepositoryFactory {
	private static UserRepository userRepository = null;
	private static ConversationRepository conversationRepository = null;
	private static ChatMessageRepository chatMessageRepository = null;
	private static MusicRepository musicRepository = null;
	private static AccountRepository accountRepository = null;
	
	public static AccountRepository createAccountRepository(){
		if(accountRepository == null){
			accountRepository = new AccountRepository();
		}
		return accountRepository;
	}
	
	public static ChatMessageRepository createChatMessageRepository(){
		if(chatMessageRepository == null){
			chatMessageRepository = new ChatMessageRepository();
		}
		return chatMessageRepository;
	}
	
	public static ConversationRepository createConversationRepository(){
		if(conversationRepository == null){
			conversationRepository = new ConversationRepository();
		}
		return conversationRepository;
	}
	
	public static MusicRepository createMusicRepository(){
		if(musicRepository == null){
			musicRepository = new MusicRepository();
		}
		return musicRepository;
	}
	
	public static UserRepository createUserRepository(){
		if(userRepository == null){
			userRepository = new UserRepository();
		}
		return userRepository;
	}
}
